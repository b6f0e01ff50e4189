/* Stand-in for the game: the texture pack list: the default pack and the packs in the texturepacks folder. */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class bic {

    private final File folder;
    private final bib defaultPack = new bib(null);
    private List<bib> packs = new ArrayList<bib>();
    private bib selected = defaultPack;

    public bic(File folder) {
        this.folder = folder;
        a();
    }

    /** reads the folder again; the selected pack stays selected while it is there */
    public void a() {
        List<bib> found = new ArrayList<bib>();
        found.add(defaultPack);
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() || file.getName().endsWith(".zip")) {
                    found.add(file.getName().equals(selected.a()) ? selected : new bib(file));
                }
            }
        }
        packs = found;
        if (!packs.contains(selected)) {
            selected = defaultPack;
        }
    }

    public List<bib> b() {
        return packs;
    }

    public bib c() {
        return selected;
    }

    public boolean a(bib pack) {
        selected = pack;
        return true;
    }
}
