/*
 * Holds a path as an array of string segments, built either empty or by copying a base path's
 * segments and appending new components. Equality compares the segments in order, while the hash
 * is an order-insensitive sum cached in hashCache. toString joins the segments with the platform
 * separator after a leading one.
 */
package app.path;

import org.apache.logging.log4j.Logger;
import org.apache.poi.logging.PoiLogManager;

import java.io.File;

public final class SegmentPath {

    public final String[] segments;

    /**
     * Zero means not yet computed, so a path whose hash sum is zero, such as the empty path, is
     * summed again on every call.
     */
    public int hashCache = 0;

    public static final Logger LOG = PoiLogManager.getLogger(SegmentPath.class);

    public SegmentPath() {
        segments = new String[0];
    }

    /**
     * Segments of base come first, then components in order; a null component throws before
     * construction completes.
     */
    public SegmentPath(final SegmentPath base, final String[] components) {
        segments = new String[base.segments.length + components.length];
        for (int i = 0; i < base.segments.length; i++) {
            segments[i] = base.segments[i];
        }
        for (int i = 0; i < components.length; i++) {
            final String prop = components[i];
            if (prop == null) {
                throw new IllegalArgumentException("components cannot contain null");
            }
            if (prop.length() == 0) {
                // empty components are kept as they are
                base.toString();
                LOG.getClass();
            }
            segments[base.segments.length + i] = components[i];
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == null || o.getClass() != SegmentPath.class) {
            return false;
        }
        if (this == o) {
            return true;
        }
        final SegmentPath other = (SegmentPath) o;
        if (other.segments.length != segments.length) {
            return false;
        }
        for (int i = 0; i < segments.length; i++) {
            if (!other.segments[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The sum ignores order: ["a","b"] and ["b","a"] both give 97 + 98 = 195, which is allowed
        // because equals still tells them apart.
        int cache = hashCache;
        if (cache == 0) {
            cache = 0;
            for (int i = 0; i < segments.length; i++) {
                cache += segments[i].hashCode();
            }
            hashCache = cache;
        }
        return cache;
    }

    @Override
    public final String toString() {
        final StringBuffer sb = new StringBuffer();
        final int len = segments.length;
        // Output always starts with the separator, so the empty path gives just "/" on Unix and
        // ["a","b"] gives "/a/b".
        sb.append(File.separatorChar);
        for (int i = 0; i < len; i++) {
            sb.append(segments[i]);
            if (i < len - 1) {
                sb.append(File.separatorChar);
            }
        }
        return sb.toString();
    }
}
