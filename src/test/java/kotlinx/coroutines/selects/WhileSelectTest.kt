/*
 * Checks that whileSelect reruns select while the clause returns true: 1, 2, 3 and 0 are received,
 * the false at 0 ends the loop, and 5 stays queued.
 */
package kotlinx.coroutines.selects

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WhileSelectTest {
    @Test
    fun stopsAtTheFirstFalseAfterRunningEveryClauseBeforeIt() = runBlocking {
        val channel = Channel<Int>(Channel.UNLIMITED)
        listOf(1, 2, 3, 0, 5).forEach { channel.send(it) }
        val seen = mutableListOf<Int>()
        whileSelect {
            channel.onReceive { value ->
                seen += value
                value != 0
            }
        }
        assertEquals(listOf(1, 2, 3, 0), seen)
        assertEquals(5, channel.receive())
    }
}
