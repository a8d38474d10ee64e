/*
 * Checks that each of the four shared ExecutorFactory instances wraps, in an
 * ExecutorCoroutineDispatcher, the Executor registered under its own qualifier, and that a missing
 * executor fails fast.
 */
package app.executors;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import components.QualifiedType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import org.junit.Test;

import qualifiers.ExecutorQualifierFour;
import qualifiers.ExecutorQualifierOne;
import qualifiers.ExecutorQualifierThree;
import qualifiers.ExecutorQualifierTwo;

public class ExecutorFactoryTest {
    @Test
    public void eachSharedFactoryWrapsTheExecutorOfItsQualifier() {
        Map<QualifiedType, Executor> executors = new HashMap<>();
        Class[] qualifiers = {ExecutorQualifierOne.class, ExecutorQualifierTwo.class, ExecutorQualifierThree.class, ExecutorQualifierFour.class};
        for (Class qualifier : qualifiers) {
            executors.put(new QualifiedType(qualifier, Executor.class), Executors.newSingleThreadExecutor());
        }
        // Listed in qualifier order, which pairs thirdFactory with ExecutorQualifierTwo and
        // secondFactory with ExecutorQualifierThree.
        ExecutorFactory[] factories = {ExecutorFactory.firstFactory, ExecutorFactory.thirdFactory, ExecutorFactory.secondFactory, ExecutorFactory.fourthFactory};
        for (int i = 0; i < 4; i++) {
            ExecutorCoroutineDispatcher dispatcher = (ExecutorCoroutineDispatcher) factories[i].provide(executors::get);
            // The lookup builds a fresh QualifiedType, so this also relies on QualifiedType's
            // equals and hashCode matching the map keys.
            assertSame(executors.get(new QualifiedType(qualifiers[i], Executor.class)), dispatcher.getExecutor());
        }

        NullPointerException missing = assertThrows(NullPointerException.class, () -> ExecutorFactory.firstFactory.provide(type -> null));
        // A lookup that returns null ends in a Kotlin-style null-check message, cut short with an
        // ellipsis, so only its start is compared.
        assertTrue(missing.getMessage(), missing.getMessage().startsWith("c.get(Qualified.qualifie\u2026a, Executor::class.java))"));
    }
}
