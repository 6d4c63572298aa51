/*
 * Lists every class that sits directly in one package, across all class-path roots that hold it.
 * getFileNameByPackageName turns the package into a resource path and walks each root the class
 * loader reports, whether a jar or a directory. It passes every entry name to add, which keeps
 * only .class files of that exact folder and turns them back into dotted class names. A HashSet
 * collects the names, so a class found under two roots counts once.
 */
package harness;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its route tables by scanning the APK's dex files, which a Robolectric run has not:
 * this lists the classes of the asked package from the class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        // getResources rather than getResource, because one package can be split over several jars
        // and output directories.
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            // A root inside a jar is listed whole, and add drops the entries outside the package;
            // any other root is opened as a directory on disk.
            if ("jar".equals(root.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        add(names, entries.nextElement().getName(), path);
                    }
                }
            } else {
                File[] files;
                try {
                    files = new File(root.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    // Wrapped so that the method still declares only IOException.
                    throw new IOException(e);
                }
                // listFiles gives null when the root is no readable directory, and that counts as
                // empty here.
                for (File file : files == null ? new File[0] : files) {
                    // Names are rebuilt in jar-entry form so add checks both kinds of root alike;
                    // subfolders have no .class suffix and drop out, so nested packages are never
                    // walked.
                    add(names, path + "/" + file.getName(), path);
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String entry, String path) {
        // For path com/a: com/a/B.class gives com.a.B, com/a/sub/C.class fails because a slash
        // follows past the package folder, and com/ab/X.class fails the prefix test.
        if (entry.startsWith(path + "/") && entry.endsWith(".class") && entry.indexOf('/', path.length() + 1) < 0) {
            names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
        }
    }
}
