/*
 * Prepares Android library archives for a Maven build in two runs chosen by the first argument.
 * The unpack run reads the archive paths the build listed and extracts each archive into its own
 * numbered folder under target/aars. It copies the jar classes into the class output folders and
 * records the runtime folders in list.txt, along with a stamp of the inputs. The aapt run has to
 * follow it, because it reads list.txt to add each library's res folder and R package to a single
 * aapt call that writes the R sources and the resources package.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by Maven with the JDK's single-file launcher, since Maven puts no AAR on a class
 * path.
 * <ul>
 * <li>{@code unpack <target>}: unzips each AAR named by {@code aar-runtime.txt} and
 * {@code aar-test.txt} (written by dependency:build-classpath), copies the classes of its
 * {@code classes.jar} and {@code libs/*.jar} into {@code target/classes} (test-only AARs into
 * {@code target/test-classes}) and lists the unpacked folders in {@code target/aars/list.txt}.</li>
 * <li>{@code aapt <target> <basedir> <framework-res.apk>}: runs aapt once, making R for the app
 * and for every library package whose classes read their own R, and the resources apk.</li>
 * </ul>
 */
public class Aars {

    public static void main(String[] args) throws Exception {
        // args[1] is always the target folder. Any first argument other than unpack takes the aapt
        // path, which also reads args[2] and args[3].
        Path target = Path.of(args[1]);
        if (args[0].equals("unpack")) {
            unpack(target);
        } else {
            aapt(target, Path.of(args[2]), args[3]);
        }
    }

    /**
     * Reads a class-path style file. A missing file gives an empty list; otherwise entries are
     * split on the platform path separator and trimmed, and blank ones are dropped.
     */
    private static List<String> readPaths(Path file) throws IOException {
        List<String> paths = new ArrayList<>();
        if (Files.exists(file)) {
            for (String p : Files.readString(file).trim().split(File.pathSeparator)) {
                if (!p.isBlank()) {
                    paths.add(p.trim());
                }
            }
        }
        return paths;
    }

    private static void unpack(Path target) throws IOException {
        List<String> runtime = readPaths(target.resolve("aar-runtime.txt"));
        // Runtime paths come first and a path found in both files is kept once. Because testOnly
        // below checks membership in runtime, such a path is treated as runtime.
        Set<String> all = new LinkedHashSet<>(runtime);
        all.addAll(readPaths(target.resolve("aar-test.txt")));
        Path aars = target.resolve("aars");
        Path list = aars.resolve("list.txt");
        String stamp = String.join("\n", all);
        // The work is skipped only when the previous list exists, the stamp of input paths is
        // unchanged and a data binding class from the unpacked jars is still in target/classes.
        // Cleaning the class output therefore forces a fresh unpack even when the stamp is
        // unchanged.
        if (Files.exists(list) && Files.readString(aars.resolve("stamp.txt")).equals(stamp)
                && Files.exists(target.resolve("classes/android/databinding/ViewDataBinding.class"))) {
            return;
        }
        Files.createDirectories(aars);
        List<String> folders = new ArrayList<>();
        int index = 0;
        for (String aar : all) {
            boolean testOnly = !runtime.contains(aar);
            // Only a trailing .aar is stripped; for example, index 2 and foo.aar give the folder
            // 002-foo.
            String name = Path.of(aar).getFileName().toString().replaceAll("\\.aar$", "");
            // Two artifacts can share a file name, so each folder gets an index prefix.
            Path dir = aars.resolve(String.format("%03d-%s", index++, name));
            unzip(Path.of(aar), dir);
            Path classes = target.resolve(testOnly ? "test-classes" : "classes");
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (var s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // The jars of every archive land in the same folder and later copies replace files of
            // the same name, so on a clash the archive listed last wins.
            for (Path jar : jars) {
                if (Files.exists(jar)) {
                    unzip(jar, classes);
                }
            }
            // Test-only folders stay out of list.txt, so the aapt run never adds their resources
            // or R packages.
            if (!testOnly) {
                folders.add(dir.toString());
            }
        }
        Files.writeString(list, String.join("\n", folders));
        // The stamp is written last, so a run that fails earlier leaves the old stamp or none, and
        // the next build unpacks again.
        Files.writeString(aars.resolve("stamp.txt"), stamp);
    }

    private static void unzip(Path zip, Path to) throws IOException {
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                // Jar manifests are skipped so none of them lands in the class output. Parent
                // directories are created on demand from file paths instead.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) {
                    continue;
                }
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path lands outside the destination, such as one
                // starting with ../, is skipped.
                if (!out.startsWith(to)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = zf.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** True when a class in the AAR's classes.jar names the package's own R. */
    private static boolean readsOwnR(Path classesJar, String pkg) throws IOException {
        if (!Files.exists(classesJar)) {
            return false;
        }
        // For pkg com.example.lib the needle is com/example/lib/R$, which appears in any class
        // that refers to, say, com/example/lib/R$string. A missing jar gives false.
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (ZipFile zf = new ZipFile(classesJar.toFile())) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                if (!e.getName().endsWith(".class")) {
                    continue;
                }
                try (InputStream in = zf.getInputStream(e)) {
                    // Each class is read fully into memory, and the search stops at the first hit.
                    if (indexOf(in.readAllBytes(), needle) >= 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Naive byte search that returns the first offset of needle in hay, or -1. A needle longer
     * than hay skips the loop and gives -1.
     */
    private static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void aapt(Path target, Path base, String frameworkRes) throws Exception {
        // The -m flag puts R.java in package folders under -J. The --auto-add-overlay flag lets
        // later res folders add names the earlier ones lack. The app's own res comes first, so
        // aapt prefers it on a clash.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-S", base.resolve("src/main/res").toString()));
        Set<String> packages = new LinkedHashSet<>();
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        for (String folder : Files.readString(target.resolve("aars/list.txt")).split("\n")) {
            if (folder.isBlank()) {
                continue;
            }
            Path dir = Path.of(folder);
            Path manifest = dir.resolve("AndroidManifest.xml");
            // A missing manifest or no package attribute gives an empty pkg. That still adds the
            // res folder but never an extra R package.
            Matcher m = pkgAttr.matcher(Files.exists(manifest) ? Files.readString(manifest) : "");
            String pkg = m.find() ? m.group(1) : "";
            // The AndroidX parts that Firebase brings redefine the support library's attributes in
            // other formats; the app runs on the support library, so their resources stay out.
            if (pkg.startsWith("androidx.")) {
                continue;
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                try (var s = Files.list(res)) {
                    // Only a res folder with at least one entry is passed; an empty one is left
                    // out.
                    if (s.findAny().isPresent()) {
                        cmd.add("-S");
                        cmd.add(res.toString());
                    }
                }
            }
            if (!pkg.isEmpty() && readsOwnR(dir.resolve("classes.jar"), pkg)) {
                packages.add(pkg);
            }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        Files.createDirectories(target.resolve("aapt"));
        cmd.addAll(List.of("-J", r.toString()));
        // Each extra package gets an R class with the same ids. The names are joined with a colon
        // on every platform.
        if (!packages.isEmpty()) {
            cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        }
        cmd.addAll(List.of("-F", target.resolve("aapt/resources.ap_").toString()));
        // Error output is merged into standard output and read to the end before waitFor, so the
        // child cannot block on a full pipe. The output is printed in one piece afterwards.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.getInputStream().transferTo(out);
        int rc = p.waitFor();
        System.out.print(out.toString(StandardCharsets.UTF_8));
        // A non-zero exit fails the Maven step through this exception.
        if (rc != 0) {
            throw new IllegalStateException("aapt failed with exit code " + rc);
        }
    }
}
