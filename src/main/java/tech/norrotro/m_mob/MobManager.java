/*
 * Neither MobManager nor its nested Holder declares any field, constructor or method.
 */
package tech.norrotro.m_mob;

/**
 * Named by the plugin's and the bridge's natives as the type they return; the native library
 * creates its Holder.
 */
public final class MobManager {
    public static final class Holder {
    }
}
