package com.telnonor.keylead.common.utils;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

public class ExceptionUtilTest {

    @Test
    public void getErrorMessage() {
        assertEquals("root", ExceptionUtil.getErrorMessage(new RuntimeException("outer", new IOException("middle", new IllegalStateException("root")))));
        assertEquals("", ExceptionUtil.getErrorMessage(new RuntimeException("outer", new IllegalStateException())));
    }
}
