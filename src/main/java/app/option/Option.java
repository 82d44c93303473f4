package app.option;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * An immutable key used to set and get values of type {@link T} in {@link Options}.
 *
 * @param <T> The type of data accepted as a value for this key.
 */
public final class Option<T> {
    /**
     * Shared no-op updater: options built with of() add nothing to the disk cache key digest.
     */
    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    /**
     * Default value that Options.get returns when no value is stored for this key.
     */
    public final T value;

    public final String key;
    @NonNull
    public final Updater<T> updater;
    /**
     * Filled with the key's bytes by Options.updateDiskCacheKey on first use; volatile so other
     * threads see the stored array.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T value, Updater<T> updater) {
        // Null and empty keys are rejected because equality and hashing depend on the key alone.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @SuppressWarnings({"unused", "unchecked"})
    @NonNull
    public static Option of(@Nullable Object value, @NonNull String cacheKey) {
        return new Option<>(cacheKey, value, (Updater<Object>) EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        // Only the key is compared, so two options with the same key but different defaults or
        // updaters are equal.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * A callback that adds an option's key and value to a cache key digest.
     *
     * @param <T> The type of the value.
     */
    public interface Updater<T> {

        /**
         * Called to add the given key and value to the given digest.
         *
         * @param keyBytes            The bytes of the key.
         * @param value            The value.
         * @param messageDigest The disk cache key digest.
         */
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
