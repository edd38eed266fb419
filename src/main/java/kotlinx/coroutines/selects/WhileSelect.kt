package kotlinx.coroutines.selects

/**
 * Executes [builderAction] in [select] iteratively until this invocation returns `false`.
 * This function is a shortcut for
 * ```
 * while (select<Boolean> { ... }) {}
 * ```
 */
public suspend fun whileSelect(builderAction: SelectBuilder<Boolean>.() -> Unit) {
    // The loop body is empty; each select's result alone decides whether to repeat.
    while(select<Boolean> { builderAction() }) {}
}
