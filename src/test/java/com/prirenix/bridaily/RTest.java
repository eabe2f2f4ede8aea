/*
 * Checks that the generated resource ids follow the packed layout and that the styleable index
 * constants point at the right attributes. The first test reads every id by reflection and tracks
 * which ids and type bytes are already taken.
 */
package com.prirenix.bridaily;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachResourceHasItsOwnId() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds int arrays and index constants rather than resource ids, so getInt
            // would not apply to it.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // Shifting by 16 keeps the package and type bytes, so 0x7f010002 gives 0x7f01.
                typeBytes.add(id >>> 16);
                assertTrue("id used twice: " + field.getName(), ids.add(id));
            }
            assertEquals(type.getSimpleName(), 1, typeBytes.size());
            // addAll returns false if another class already used this type byte.
            assertTrue("type byte shared: " + type.getSimpleName(), types.addAll(typeBytes));
        }
        // Each class contributes exactly one type byte, so this means seven id classes.
        assertEquals(7, types.size());
    }

    @Test
    public void adsAttrsIndicesSelectTheirAttributes() {
        assertArrayEquals(new int[] { R.attr.adSize, R.attr.adSizes, R.attr.adUnitId }, new int[] {
            R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize],
            R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes],
            R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId] });
        assertEquals(3, R.styleable.AdsAttrs.length);
    }
}
