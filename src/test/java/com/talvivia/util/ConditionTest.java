/*
 * Checks that Condition.assertion does nothing when its condition holds, and otherwise throws a
 * RuntimeException whose message joins all arguments as strings, with null written as "null".
 */
package com.talvivia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ConditionTest {

    @Test
    public void failedAssertionThrowsTheJoinedMessages() {
        Condition.assertion(true, "never ", "joined");
        try {
            Condition.assertion(false, "code ", 7, " is ", null);
            fail("no exception");
        } catch (RuntimeException e) {
            assertEquals("code 7 is null", e.getMessage());
        }
    }
}
