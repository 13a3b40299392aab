/*
 * Combines several Data objects into one by gathering, for every key, all values seen across the
 * inputs into a single array. Inputs are read in list order, and each key's array grows in that
 * order. A HashMap holds the array built so far for each key until builder.putAll copies them all
 * into the result. Because a first value is always stored as an array, later values are either
 * appended one at a time or concatenated as whole arrays. A value of an unrelated type raises
 * IllegalArgumentException.
 */
package androidx.work;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class InputMerger {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    /**
     * Returns an empty Data when inputs is empty. For example, inputs {a:1} and {a:2} give
     * {a:[1,2]} as an Integer array, and {a:[1,2]} followed by {a:[3]} give {a:[1,2,3]}.
     */
    public Data merge(ArrayList inputs) {
        Data.Builder builder = new Data.Builder();
        HashMap mergedValues = new HashMap();
        Iterator inputIterator = inputs.iterator();
        while (inputIterator.hasNext()) {
            Data data = (Data) inputIterator.next();
            Map values = data.getKeyValueMap();
            Iterator entryIterator = values.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // A null value throws NullPointerException here, since getClass needs an object.
                Class<?> valueClass = value.getClass();
                Object existing = mergedValues.get(key);
                if (existing == null) {
                    // single values are always stored as one-element arrays
                    if (!valueClass.isArray()) {
                        Object singleArray = Array.newInstance(value.getClass(), 1);
                        Array.set(singleArray, 0, value);
                        value = singleArray;
                    }
                } else if (!existing.getClass().equals(valueClass)) {
                    Class<?> existingClass = existing.getClass();
                    // When the stored array's element type matches a single new value, the stored
                    // array is copied into an array one slot longer and the value is put last.
                    if (existingClass.isArray() && existingClass.getComponentType().equals(valueClass)) {
                        int existingLength = Array.getLength(existing);
                        Object appended = Array.newInstance(value.getClass(), existingLength + 1);
                        System.arraycopy(existing, 0, appended, 0, existingLength);
                        Array.set(appended, existingLength, value);
                        value = appended;
                    } else if (valueClass.isArray() && valueClass.getComponentType().equals(existingClass)) {
                        int valueLength = Array.getLength(value);
                        Object appended = Array.newInstance(existing.getClass(), valueLength + 1);
                        System.arraycopy(value, 0, appended, 0, valueLength);
                        Array.set(appended, valueLength, existing);
                        value = appended;
                    } else {
                        // For example, a String array already stored under the key followed by an
                        // arriving Integer ends here.
                        throw new IllegalArgumentException();
                    }
                } else if (existing.getClass().isArray()) {
                    int existingLength = Array.getLength(existing);
                    int valueLength = Array.getLength(value);
                    Object concatenated = Array.newInstance(existing.getClass().getComponentType(), existingLength + valueLength);
                    System.arraycopy(existing, 0, concatenated, 0, existingLength);
                    System.arraycopy(value, 0, concatenated, existingLength, valueLength);
                    value = concatenated;
                } else {
                    Object pair = Array.newInstance(existing.getClass(), 2);
                    Array.set(pair, 0, existing);
                    Array.set(pair, 1, value);
                    value = pair;
                }
                mergedValues.put(key, value);
            }
        }
        builder.putAll(mergedValues);
        return builder.build();
    }
}
