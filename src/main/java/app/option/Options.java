/*
 * Stores values keyed by Option, where two options are equal when their key strings match. Two
 * Options sets with equal entries compare and hash equal. get falls back to the option's own
 * default, and updateDiskCacheKey feeds every entry into a cache key digest.
 */
package app.option;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A collection of {@link Option Options}.
 */
public final class Options implements Key {

    @SuppressWarnings("checkstyle:VisibilityModifier")
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Entries are fed in map order. Each option's updater decides which bytes reach the
        // digest, and EMPTY_UPDATER adds none.
        for (int i = 0; i < values.size(); i++) {

            Option option = values.keyAt(i);
            Object value = values.valueAt(i);

            // The key bytes are computed once and kept on the option.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            option.updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings({"unused", "unchecked"})
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is checked first, so a stored null comes back as null, and only an absent
        // option returns its default value.
        return values.containsKey(option)
                ? (T) values.getOrDefault(option, null)
                : option.value;
    }

    @Override public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
