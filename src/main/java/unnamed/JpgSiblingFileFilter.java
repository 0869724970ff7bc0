/*
 * Filters a directory listing for files whose name starts with the prefix followed by a dot, whose
 * extension is jpg, and which are not the excluded file.
 */
package unnamed;


import java.io.File;
import java.io.FileFilter;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public final class JpgSiblingFileFilter implements FileFilter {
    public final String prefix;
    public final File exclude;

    public JpgSiblingFileFilter(File exclude, String prefix) {
        this.prefix = prefix;
        this.exclude = exclude;
    }

    @Override
    public final boolean accept(File file) {
        // Both the prefix match and the extension check are case-sensitive. For prefix "img",
        // "img.1.jpg" passes, while "img.1.JPG" and "imgx.jpg" are rejected.
        return StringsKt.startsWith(file.getName(), this.prefix + ".", false) && FilesKt.getExtension(file).equals("jpg") && !file.equals(this.exclude);
    }
}
