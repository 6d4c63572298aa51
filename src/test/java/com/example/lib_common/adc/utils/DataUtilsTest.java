/*
 * Round-trips frames through DataUtils.encrypt and decrypt with one fixed key string. Each body is
 * given to Header55 through an anonymous Data whose getData returns that body and whose getPolish
 * is 0. The header text followed by the body must decrypt back exactly.
 */
package com.example.lib_common.adc.utils;

import static org.junit.Assert.assertEquals;

import com.example.lib_common.adc.v24.model.data.Data;
import com.example.lib_common.adc.v24.model.header.Header55;

import org.junit.Test;

/** The 2.4 frames' cipher with the gateway's key string: a frame decrypts back to the header and data it was made of. */
public class DataUtilsTest {
    private static final String KEY = "0123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890";

    @Test
    public void framesComeBackAsTheyWereWhetherOrNotTheyFillTheLastBlock() {
        // The bodies differ in length, 5 and 8 bytes written as hex, so that one frame fills its
        // last cipher block and the other does not, as the test name says.
        for (String body : new String[]{"0102030405", "0102030405060708"}) {
            Data data = new Data() {
                @Override
                public String getData() {
                    return body;
                }

                @Override
                public Integer getPolish() {
                    return 0;
                }
            };
            String frame = new Header55("0000", data, "1037", "0A0B0C0D", "0081", "0101").getHeader() + body;
            assertEquals(frame, DataUtils.decrypt(DataUtils.encrypt(frame, KEY), KEY));
        }
    }
}
