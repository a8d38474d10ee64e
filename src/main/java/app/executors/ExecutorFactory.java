/*
 * Looks up an Executor in a ComponentContainer under one of four qualifier types and wraps it as a
 * kotlinx CoroutineDispatcher. The int variant is fixed at construction and picks the qualifier.
 * provide is the ComponentFactory entry point and hands off to createExecutor, which does the
 * lookup, the null check and the wrapping.
 */
package app.executors;

import components.ComponentFactory;
import components.QualifiedType;

import containers.ComponentContainer;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import qualifiers.ExecutorQualifierFour;
import qualifiers.ExecutorQualifierOne;
import qualifiers.ExecutorQualifierThree;
import qualifiers.ExecutorQualifierTwo;

/**
 * Supplies a CoroutineDispatcher wrapping the Executor registered under one of four qualifiers;
 * which qualifier is fixed by variant.
 */
public final class ExecutorFactory implements ComponentFactory {
    /**
     * Shared instances for variants 0 to 3; each one maps to a different qualifier in
     * createExecutor.
     */
    public static final ExecutorFactory firstFactory = new ExecutorFactory(0);
    public static final ExecutorFactory secondFactory = new ExecutorFactory(1);
    public static final ExecutorFactory thirdFactory = new ExecutorFactory(2);
    public static final ExecutorFactory fourthFactory = new ExecutorFactory(3);
    public final int variant;

    public ExecutorFactory(int variant) {
        this.variant = variant;
    }

    public final CoroutineDispatcher createExecutor(ComponentContainer c) {
        // Variant 0 gives ExecutorQualifierOne, 1 gives Three and 2 gives Two. Variant 3, or any
        // other value, gives Four, so fourthFactory takes the default branch.
        switch (variant) {
            case 1: {
                Object instance = c.get(new QualifiedType(ExecutorQualifierThree.class, Executor.class));
                // Throws a NullPointerException if the container returns null for this key, so a
                // missing registration fails here rather than later inside the dispatcher.
                Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) instance;
                return ExecutorsKt.from(executor);
            }
            case 0: {
                Object instance = c.get(new QualifiedType(ExecutorQualifierOne.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) instance;
                return ExecutorsKt.from(executor);
            }
            default: {
                Object instance = c.get(new QualifiedType(ExecutorQualifierFour.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) instance;
                return ExecutorsKt.from(executor);
            }
            // Case 2 has no body, so it leaves the switch and reaches the ExecutorQualifierTwo
            // lookup below.
            case 2:
        }

        Object instance = c.get(new QualifiedType(ExecutorQualifierTwo.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
        Executor executor = (Executor) instance;
        return ExecutorsKt.from(executor);
    }

    @Override
    public final Object provide(ComponentContainer componentContainer) {
        // Every branch makes the same call, so variant affects the result only through
        // createExecutor.
        switch (variant) {
            case 0: {
                return createExecutor(componentContainer);
            }
            case 1: {
                return createExecutor(componentContainer);
            }
            case 2: {
                return createExecutor(componentContainer);
            }
            default: {
                return createExecutor(componentContainer);
            }
        }
    }
}
