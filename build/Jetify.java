// Build step: rewrites a pre-AndroidX library jar's references to the support library onto the
// AndroidX classes the build has (SmartRefreshLayout's AARs still name android.support.*).
// Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java <in.jar> <out dir>
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Copies every file entry of the jar named by args[0] into the directory named by args[1], keeping
 * each entry's path; only .class entries are rewritten, and all other entries are written byte for
 * byte.
 */
public class Jetify {
    /**
     * Slash-separated internal-name prefixes, tried in insertion order with the first match
     * winning. android/support/v4/view/animation/ must therefore stay before
     * android/support/v4/view/, or android/support/v4/view/animation/X would become
     * androidx/core/view/animation/X. Keys without a trailing slash also match nested classes such
     * as ViewPager$OnPageChangeListener, and any longer name that starts with the key.
     */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();
    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/animation/", "androidx/interpolator/view/animation/");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        try (ZipFile zip = new ZipFile(args[0])) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) continue;
                byte[] bytes;
                try (InputStream in = zip.getInputStream(entry)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The whole entry is read into memory, because ClassReader needs the complete
                    // class bytes.
                    in.transferTo(out);
                    bytes = out.toByteArray();
                }
                if (entry.getName().endsWith(".class")) {
                    // Flag 0 asks ASM to compute neither max stack nor frames; the existing values
                    // pass through, with only the type names changed.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                File file = new File(args[1], entry.getName());
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
            }
        }
    }
}
