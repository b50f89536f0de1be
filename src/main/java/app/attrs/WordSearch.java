package app.attrs;

public abstract class WordSearch {

    // binary search for an entry whose shared-length prefix matches the search text, ignoring case
    public static int binarySearchPrefix(String[] list, String search) {
        // The list must be sorted in the same case-insensitive prefix order. Any matching index
        // may be returned, not necessarily the first.
        if (list == null || list.length == 0 || search == null) {
            return -1;
        }
        int start = 0, end = list.length - 1;
        while (start <= end) {
            // Stays within int range for large indexes, unlike (start + end) / 2.
            int mid = start + (end - start) / 2;
            int cmp = comparePrefixIgnoreCase(list[mid], search);
            if (cmp < 0) {
                start = mid + 1; // we are looking into higher half
            } else if (cmp > 0) {
                end = mid - 1; // we are looking into lower half
            } else {
                return mid;
            }
        }
        return -1;
    }

    /**
     * Compares only the shared length. "Apple" and "ap" compare "Ap" with "ap" and give 0. If
     * either is empty, the whole strings are compared. A null gives -1.
     */
    public static int comparePrefixIgnoreCase(String full, String prefix) {
        if (full == null || prefix == null) {
            return -1;
        }
        int min = Math.min(full.length(), prefix.length());
        if (min > 0) {
            return full.substring(0, min).compareToIgnoreCase(prefix.substring(0, min));
        } else {
            return full.compareToIgnoreCase(prefix);
        }
    }
}
