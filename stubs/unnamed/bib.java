/* Stand-in for the game: a texture pack: the default one (no file), a zip or a folder. */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class bib {

    private final File file;

    public bib(File file) {
        this.file = file;
    }

    /** the pack's name */
    public String a() {
        return file == null ? "Default" : file.getName();
    }

    /** a resource of the pack, or null */
    public InputStream a(String path) throws IOException {
        if (file == null) {
            return null;
        }
        if (file.isDirectory()) {
            File resource = new File(file, path);
            return resource.isFile() ? new FileInputStream(resource) : null;
        }
        ZipFile zip = new ZipFile(file);
        ZipEntry entry = zip.getEntry(path);
        return entry == null ? null : zip.getInputStream(entry);
    }
}
