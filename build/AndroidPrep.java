// Build step run by exec-maven-plugin (JDK single-file program): prepares what the Android toolchain would, for Maven.
// args: projectDir frameworkResApk appExcludes stubExcludes
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static Path base, target;
    static final String APP_PACKAGE = "com.torvobex.transportmanager";
    // Library R classes that the first commit holds itself (with fixed ids): not generated.
    static final Set<String> KEPT_R = Set.of("androidx.lifecycle.viewmodel.savedstate");

    /**
     * Steps run in a fixed order: unpack the listed AARs and the test-only ones, copy app and stub
     * sources, write mended library resources, declare every @+id, run aapt, write one R class per
     * library package, then the test config. aapt needs gen_ids.xml and the R classes need the
     * R.txt that aapt writes, so the order can't change. Both classpath files under target must
     * exist, or readString throws.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkRes = args[1];
        List<Path> aars = new ArrayList<>();
        String cp = Files.readString(target.resolve("aar-classpath.txt")).trim();
        for (String p : cp.split(File.pathSeparator)) if (!p.isBlank()) aars.add(Paths.get(p));

        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        Map<String, Path> libRes = new LinkedHashMap<>();
        Map<String, String> libPackage = new LinkedHashMap<>();
        for (Path aar : aars) {
            // Only a trailing .aar is removed, e.g. core-1.2.aar becomes core-1.2; that name is
            // the unpack folder under target/aars and the key into libRes and libPackage.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aars").resolve(name);
            // The .done marker is written last, so an unpack that stops halfway is redone on the
            // next run while a finished one is not repeated; the class extraction into
            // target/classes happens only along with it.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir, null);
                // classes.jar and any jars under libs are merged into the one shared classes
                // folder without their META-INF entries; a class file already there from an
                // earlier jar is replaced.
                if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes, "META-INF/");
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes, "META-INF/");
                }
                Files.writeString(dir.resolve(".done"), "");
            }
            // Read on every run, even when the unpack was skipped, so libPackage and libRes are
            // rebuilt from the folders on disk each time.
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes only the first package attribute in the manifest text; a manifest without
                // one leaves the library out of libPackage, so no R class is written for it.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libPackage.put(name, m.group(1));
            }
            if (Files.isDirectory(dir.resolve("res"))) libRes.put(name, dir.resolve("res"));
        }

        // AARs that only the tests use (e.g. androidx.test's, through Robolectric): their classes go to test-classes.
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(testClasses);
        // Entries already on the main AAR list are skipped, and for the rest only classes.jar goes
        // to test-classes; their folder name keeps the .aar suffix, and their resources and libs
        // jars are not used.
        for (String p : Files.readString(target.resolve("aar-test-classpath.txt")).trim().split(File.pathSeparator)) {
            if (p.isBlank() || aars.contains(Paths.get(p))) continue;
            Path dir = target.resolve("test-aars").resolve(Paths.get(p).getFileName().toString());
            if (Files.exists(dir.resolve(".done"))) continue;
            unzip(Paths.get(p), dir, null);
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), testClasses, "META-INF/");
            Files.writeString(dir.resolve(".done"), "");
        }

        copySources(base.resolve("src/main/java"), target.resolve("app-src"), args.length > 2 ? args[2] : "");
        copySources(base.resolve("stubs/android/java"), target.resolve("stub-src"), args.length > 3 ? args[3] : "");

        // Fixed copies of the libraries' resources for aapt v1.
        Path fixedRoot = target.resolve("aar-res");
        // Cleared each run so that files dropped from a library, or newly skipped by copyFixedRes,
        // don't linger in the copies.
        deleteTree(fixedRoot);
        List<Path> resDirs = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Map.Entry<String, Path> e : libRes.entrySet()) {
            Path out = fixedRoot.resolve(e.getKey());
            copyFixedRes(e.getValue(), out);
            resDirs.add(out);
        }
        // Every @+id declared up front, so that forward @id references resolve.
        Set<String> ids = new TreeSet<>();
        // The scan covers the app's and the libraries' XML; the TreeSet drops duplicates and
        // sorts, so an id declared in several layouts, like @+id/toolbar in two files, gives one
        // item line.
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = plusId.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
        Path genRes = target.resolve("gen-res");
        deleteTree(genRes);
        Files.createDirectories(genRes.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(genRes.resolve("values/gen_ids.xml"), sb.append("</resources>\n").toString());
        resDirs.add(genRes);

        Path rJava = target.resolve("generated-sources/r");
        deleteTree(rJava);
        Files.createDirectories(rJava);
        Path rTxtDir = target.resolve("r-txt");
        Files.createDirectories(rTxtDir);
        Path assets = target.resolve("assets");
        Files.createDirectories(assets);
        // aapt is started by name, so it must be on the PATH; frameworkRes, the second argument,
        // goes to -I, the R sources to generated-sources/r, the packaged resources to
        // resources.ap_, and R.txt to target/r-txt, where the next step reads it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", rJava.toString(), "-F", target.resolve("resources.ap_").toString(), "-A", assets.toString(),
                "--output-text-symbols", rTxtDir.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // inheritIO sends aapt's output to the build log; a non-zero exit throws, so no library R
        // class or test config is written after a failed run.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appIds = readRTxt(rTxtDir.resolve("R.txt"));
        Set<String> done = new HashSet<>();
        for (Map.Entry<String, String> e : libPackage.entrySet()) {
            String pkg = e.getValue();
            Path libRTxt = target.resolve("aars").resolve(e.getKey()).resolve("R.txt");
            // A library is skipped when its package is the app's, is in KEPT_R, was already
            // written for an earlier AAR (done.add returns false the second time, so the first AAR
            // in classpath order wins), or its AAR has no R.txt.
            if (pkg.equals(APP_PACKAGE) || KEPT_R.contains(pkg) || !done.add(pkg) || !Files.exists(libRTxt)) continue;
            writeLibraryR(pkg, libRTxt, appIds, rJava);
        }

        // Written under test-classes so the file is on the test classpath; its four keys point at
        // the source manifest, the assets folder, resources.ap_ and the app package.
        Path testConfig = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(testConfig.getParent());
        Files.writeString(testConfig, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Replaces the destination folder with a copy of the source tree, leaving it empty when the
     * source folder is missing. Excludes are whitespace-separated; one ending in / matches as a
     * prefix of the /-separated relative path, any other only as an exact path, and a !-entry
     * keeps a file that an exclude would drop. Example: util/ !util/Dates.kt leaves out
     * util/Text.kt but copies util/Dates.kt.
     */
    static void copySources(Path from, Path to, String excludes) throws IOException {
        deleteTree(to);
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return;
        List<String> out = new ArrayList<>(), keep = new ArrayList<>();
        for (String e : excludes.trim().split("\\s+")) {
            if (e.isEmpty()) continue;
            if (e.startsWith("!")) keep.add(e.substring(1)); else out.add(e);
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = from.relativize(f).toString().replace(File.separatorChar, '/');
                boolean excluded = out.stream().anyMatch(x -> x.endsWith("/") ? rel.startsWith(x) : rel.equals(x))
                        && keep.stream().noneMatch(x -> x.endsWith("/") ? rel.startsWith(x) : rel.equals(x));
                if (excluded) continue;
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // What aapt v1 (API 29 framework) can't read in today's libraries, mended in the copies.
    static void copyFixedRes(Path from, Path to) throws IOException {
        // Macros are gathered from every XML file of the library before any copy, so a reference
        // in one file resolves to a definition in another; a later definition of the same name
        // overwrites an earlier one.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = from.relativize(f);
                // The first folder of the relative path, e.g. values-v31, decides by its first
                // -vN: 31 is above 29 so the whole folder is skipped, while drawable-v21 is kept.
                // Files at the res root get an empty name and are kept.
                String dirName = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                Matcher v = Pattern.compile("-v(\\d+)").matcher(dirName);
                if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
                String x = Files.readString(f);
                // Macro definitions are dropped and each use inlined, both as element text and as
                // a whole attribute value: with <macro name="m">@string/x</macro>, a value
                // "@macro/m" becomes "@string/x".
                x = macro.matcher(x).replaceAll("");
                for (Map.Entry<String, String> e : macros.entrySet())
                    x = x.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
                // The remaining rewrites: <id> elements become id items, the format of redeclared
                // android: attrs is removed in either attribute order, percent dimens such as 50%
                // become fraction items, and lStar attr declarations and attributes are removed.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                x = x.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
                x = x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                Files.writeString(dest, dedupeStyleableAttrs(x));
            }
        }
    }

    /**
     * Inside each declare-styleable block keeps the first self-closing <attr> of each name and
     * drops later ones with their leading whitespace; text outside the blocks and attrs with child
     * elements stay as they are. Example: a block listing a, b, a keeps a, b. (?s) lets a block
     * span lines and the lazy .*? ends it at its own closing tag.
     */
    static String dedupeStyleableAttrs(String x) {
        Matcher block = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
        StringBuilder out = new StringBuilder();
        while (block.find()) {
            Set<String> seen = new HashSet<>();
            Matcher attr = Pattern.compile("\\s*<attr name=\"([^\"]+)\"[^>]*/>").matcher(block.group());
            StringBuilder b = new StringBuilder();
            while (attr.find()) attr.appendReplacement(b, seen.add(attr.group(1)) ? Matcher.quoteReplacement(attr.group()) : "");
            attr.appendTail(b);
            block.appendReplacement(out, Matcher.quoteReplacement(b.toString()));
        }
        return block.appendTail(out).toString();
    }

    /** type/name -> value, and styleable arrays as "styleable[]/name" -> "{ ... }". */
    static Map<String, String> readRTxt(Path f) throws IOException {
        // Each line is split into at most four fields, so a value like { 0x7f010001, 0x7f010002 }
        // stays whole; e.g. int attr colorX 0x7f030001 gives attr/colorX, and lines with fewer
        // fields are skipped.
        Map<String, String> m = new HashMap<>();
        for (String line : Files.readAllLines(f)) {
            String[] t = line.split(" ", 4);
            if (t.length < 4) continue;
            m.put((t[0].equals("int[]") ? "styleable[]" : t[1]) + "/" + t[2], t[3]);
        }
        return m;
    }

    /**
     * Rewrites a library's R class with the app's final ids: plain entries take the value aapt
     * gave the same type/name in the app and are left out when the app has none. Styleables are
     * rebuilt from their index entries: android_ attrs keep the library's id, others take the
     * app's attr id, and a styleable with any attr missing from the app is left out. Classes come
     * out in TreeMap order of type.
     */
    static void writeLibraryR(String pkg, Path libRTxt, Map<String, String> app, Path out) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        Map<String, String> lib = readRTxt(libRTxt);
        // styleable name -> index entries of the library (attr suffix -> framework id if android_)
        Map<String, List<String[]>> styleables = new TreeMap<>();
        for (String line : Files.readAllLines(libRTxt)) {
            String[] t = line.split(" ", 4);
            if (t.length < 4) continue;
            if (t[0].equals("int[]")) { styleables.computeIfAbsent(t[2], k -> new ArrayList<>()); continue; }
            if (t[1].equals("styleable")) continue;
            String v = app.get(t[1] + "/" + t[2]);
            if (v == null) continue;
            byType.computeIfAbsent(t[1], k -> new ArrayList<>()).add("    public static final int " + t[2] + " = " + v + ";");
        }
        for (String line : Files.readAllLines(libRTxt)) {
            String[] t = line.split(" ", 4);
            if (t.length < 4 || !t[1].equals("styleable") || t[0].equals("int[]")) continue;
            for (String s : styleables.keySet()) {
                // Each index entry goes to its longest matching styleable: with Foo and Foo_Bar
                // both present, Foo_Bar_size goes only to Foo_Bar with suffix size; its index
                // picks the library's original id from the int[] value with braces and spaces
                // removed.
                if (t[2].startsWith(s + "_")) {
                    boolean longest = styleables.keySet().stream().noneMatch(o -> o.length() > s.length() && t[2].startsWith(o + "_"));
                    if (!longest) continue;
                    String[] arr = lib.get("styleable[]/" + s).replaceAll("[{}\\s]", "").split(",");
                    styleables.get(s).add(new String[]{t[2].substring(s.length() + 1), arr[Integer.parseInt(t[3].trim())]});
                }
            }
        }
        List<String> sty = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> e : styleables.entrySet()) {
            List<long[]> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            boolean ok = true;
            for (String[] a : e.getValue()) {
                long id;
                if (a[0].startsWith("android_")) id = Long.decode(a[1]);
                else {
                    String v = app.get("attr/" + a[0]);
                    if (v == null) { ok = false; break; }
                    id = Long.decode(v);
                }
                ids.add(new long[]{id, names.size()});
                names.add(a[0]);
            }
            if (!ok) continue;
            // Ids are sorted ascending and the index constants follow the sorted order: a =
            // 0x7f030005 and b = 0x7f030002 give { 0x7f030002, 0x7f030005 }, Foo_b = 0 and Foo_a =
            // 1.
            ids.sort(Comparator.comparingLong(x -> x[0]));
            StringBuilder arr = new StringBuilder("    public static final int[] " + e.getKey() + " = { ");
            for (int i = 0; i < ids.size(); i++) arr.append(i > 0 ? ", " : "").append(String.format("0x%08x", ids.get(i)[0]));
            sty.add(arr.append(" };").toString());
            for (int i = 0; i < ids.size(); i++)
                sty.add("    public static final int " + e.getKey() + "_" + names.get((int) ids.get(i)[1]) + " = " + i + ";");
        }
        if (!sty.isEmpty()) byType.put("styleable", sty);
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String l : e.getValue()) sb.append(l).append('\n');
            sb.append("  }\n");
        }
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n").toString());
    }

    /**
     * Extracts regular entries, skipping names that start with skipPrefix when one is given;
     * folders are created as needed, an entry whose normalized path falls outside the target
     * folder is skipped, and existing files are replaced.
     */
    static void unzip(Path zip, Path to, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (skipPrefix != null && e.getName().startsWith(skipPrefix))) continue;
                Path dest = to.resolve(e.getName()).normalize();
                if (!dest.startsWith(to)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse order puts each path's children before it, so every folder is empty by the time it
     * is deleted; a missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
