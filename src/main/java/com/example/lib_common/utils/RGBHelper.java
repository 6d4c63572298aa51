/*
 * Builds a list of packed ARGB colours that walks once around the hue circle in six segments (red
 * to yellow, yellow to green, green to cyan, cyan to blue, blue to magenta, magenta to red). The
 * list is static and filled by initColor, which the constructor calls, and getColorData exposes
 * it. Within each segment one channel moves from 0 to 255 (or back) while the other two stay fixed
 * at 0 and 255.
 */
package com.example.lib_common.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class RGBHelper {
    /**
     * Static and shared by every instance; each call to initColor, direct or through the
     * constructor, appends another 366 entries to it.
     */
    private static List<Integer> list = new ArrayList<>();


    private static RGBHelper rgbHelper;

    /**
     * Lazy singleton without synchronisation; the constructor is public, so other instances can
     * still be created.
     */
    public static RGBHelper getInstance() {
        if (rgbHelper == null) {
            rgbHelper = new RGBHelper();
        }
        return rgbHelper;
    }

    public RGBHelper() {
        initColor();
    }

    /**
     * Returns the shared list itself, so callers see and can change the same object.
     */
    public List<Integer> getColorData() {
        return list;
    }

    //算出default
    // 每步跨 4，第 2、6、10 步跨 5（末端不足时跨 2），共六段色环
    public static void initColor() {
        //1
        for (int g = 0, indexA = 1; g <= 255; indexA++, g++) {
            list.add(Color.rgb(255, g, 0));
            // indexA is the position within a ten-step cycle: positions 2, 6 and 10 add 4+1=5 and
            // the rest add 3+1=4, giving 43 per cycle (0, 4, 9, 13, 17, 21, 26, 30, 34, 38, 43).
            if (indexA != 2 && indexA != 6 && indexA != 10) {
                g += 3;
            } else {
                // Only the last step hits this: after 215 the values run 219, 224, 228, 232, 236,
                // 241, 245, 249, 253, then a step of 2 lands exactly on 255, so every segment has
                // 61 entries and ends on full intensity.
                if (g == 253) {
                    g += 1;
                } else {
                    g += 4;
                }
                // Reset to 0 so the loop increment brings it back to 1 and the cycle repeats.
                if (indexA == 10) {
                    indexA = 0;
                }
            }
        }

        //2
        for (int g = 255, indexA = 1; g >= 0; indexA++, g--) {
            // Mirror of the first loop counted down from 255; its step of 2 at g == 2 makes it end
            // exactly on 0.
            list.add(Color.rgb(g, 255, 0));
            if (indexA != 2 && indexA != 6 && indexA != 10) {
                g -= 3;
            } else {
                if (g == 2) {
                    g -= 1;
                } else {
                    g -= 4;
                }
                if (indexA == 10) {
                    indexA = 0;
                }
            }
        }

        //3
        for (int b = 0, indexA = 1; b <= 255; indexA++, b++) {
            // Each segment starts on the colour the previous one ended on, so boundary colours
            // appear twice, and the final (255,0,0) equals the first entry.
            list.add(Color.rgb(0, 255, b));
            if (indexA != 2 && indexA != 6 && indexA != 10) {
                b += 3;
            } else {
                if (b == 253) {
                    b += 1;
                } else {
                    b += 4;
                }
                if (indexA == 10) {
                    indexA = 0;
                }
            }
        }

        //4
        for (int b = 255, indexA = 1; b >= 0; indexA++, b--) {
            list.add(Color.rgb(0, b, 255));
            if (indexA != 2 && indexA != 6 && indexA != 10) {
                b -= 3;
            } else {
                if (b == 2) {
                    b -= 1;
                } else {
                    b -= 4;
                }
                if (indexA == 10) {
                    indexA = 0;
                }
            }
        }

        //5
        for (int r = 0, indexA = 1; r <= 255; indexA++, r++) {
            list.add(Color.rgb(r, 0, 255));
            if (indexA != 2 && indexA != 6 && indexA != 10) {
                r += 3;
            } else {
                if (r == 253) {
                    r += 1;
                } else {
                    r += 4;
                }
                if (indexA == 10) {
                    indexA = 0;
                }
            }
        }

        //6
        for (int r = 255, indexA = 1; r >= 0; indexA++, r--) {
            list.add(Color.rgb(255, 0, r));
            if (indexA != 2 && indexA != 6 && indexA != 10) {
                r -= 3;
            } else {
                if (r == 2) {
                    r -= 1;
                } else {
                    r -= 4;
                }
                if (indexA == 10) {
                    indexA = 0;
                }
            }
        }

        // After the first fill this prints 366 (6 segments × 61 entries).
        System.out.println("list.size()=" + list.size());
    }
}
