/*
 * Prepares Android library dependencies for a Maven build. main reads key=value arguments into
 * opt, then runs the steps in order, each one using what the previous step wrote. explode unpacks
 * each AAR and copies its jar contents, sharing a set of written entry names so the first AAR on
 * the class path wins. fixResources, collectAttrDefinitions and dedupeAttrs rewrite library values
 * files in place before aapt reads them. run invokes aapt, readSymbols parses the R.txt it writes,
 * and writeR emits library R classes with the merged ids. A missing framework package or a failing
 * aapt ends the run through fail, which exits with status 1.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for an Android app built with Maven and tested under Robolectric (binary resources).
 * Run by exec-maven-plugin as: java buildtools/AndroidResources.java basedir=... package=...
 *
 * 1. Explodes every AAR named in target/aar-main.txt, aar-provided.txt and aar-test.txt (written by
 *    maven-dependency-plugin build-classpath, class path order) into target/aar/NNN-name/.
 * 2. Copies the contents of classes.jar and libs/*.jar: main and provided AARs into target/classes,
 *    test-only AARs into target/test-classes; the first AAR on the class path wins a duplicate.
 *    Files that came from provided AARs are listed in target/aar-compile-only-files.txt, files from
 *    main AARs in target/aar-main-files.txt (both read by Jetify.java).
 * 3. Rewrites aapt2-only syntax in the main AARs' res/ so that aapt (v1, Debian's) accepts it, and
 *    keeps one definition of each attr across libraries.
 * 4. Runs aapt once over src/main/res plus every main AAR's res/: app R.java (final ids), merged
 *    target/R.txt and the resource package target/resources.ap_.
 * 5. Writes one R.java per library package with the fields listed in that AAR's R.txt and the ids
 *    of the merged table.
 * 6. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
 */
public class AndroidResources {
    /**
     * Options from the command line, keyed by the text before the first '='. A later argument with
     * the same key replaces the earlier value, and the LinkedHashMap keeps first-insertion order.
     */
    static Map<String, String> opt = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // An argument with no '=' gives -1 here, and substring(0, -1) then throws
            // StringIndexOutOfBoundsException. An argument such as "a=b=c" stores key "a" with
            // value "b=c".
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        // basedir is required, because every relative option below is resolved against it;
        // framework and aapt are used as given.
        Path base = Paths.get(opt.get("basedir")).toAbsolutePath();
        Path target = base.resolve(opt.getOrDefault("target", "target"));
        String appPackage = opt.get("package");
        Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
        Path appAssets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        Path genDir = target.resolve("generated-sources/r");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarDir = target.resolve("aar");
        Path apk = target.resolve("resources.ap_");

        // This check runs before anything is deleted or unpacked, so a machine without the
        // framework package stops with an install hint and leaves the previous target contents as
        // they were.
        if (!Files.isRegularFile(framework)) {
            fail(framework + " is missing: apt-get install -y aapt android-framework-res");
        }
        List<Path> mainAars = readList(target.resolve(opt.getOrDefault("mainAars", "aar-main.txt")));
        List<Path> allAars = readList(target.resolve(opt.getOrDefault("testAars", "aar-test.txt")));
        // scope provided: classes for javac/kotlinc only (removed again by Jetify.java), no resources
        List<Path> compileOnly = readList(target.resolve(opt.getOrDefault("providedAars", "aar-provided.txt")));
        // An AAR listed both as main and as provided is treated as main, so its resources reach
        // aapt and its files are listed with the main files.
        compileOnly.removeAll(mainAars);
        List<Path> testOnly = new ArrayList<>(allAars); // scope test also lists the provided ones
        testOnly.removeAll(mainAars);
        // What remains are the AARs needed only by tests. For example, a test list [a, b, c] with
        // main [a] and provided [b] leaves [c].
        testOnly.removeAll(compileOnly);

        // Clearing the exploded tree removes directories left by a run that numbered its AARs
        // differently. target/classes is not cleared, so copied files are overwritten in place.
        deleteTree(aarDir);
        deleteTree(genDir);
        Files.createDirectories(genDir);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // 1 + 2: explode AARs, copy their classes
        List<Path> mainDirs = new ArrayList<>();
        // Shared by the main and provided passes: explode adds each entry name and skips names
        // already present, which makes the first AAR in class path order win a duplicate.
        Set<String> written = new HashSet<>();
        // One counter runs across all three scopes, which keeps the NNN prefixes unique, so two
        // AARs with the same file name never share a directory.
        int n = 0;
        for (Path aar : mainAars) mainDirs.add(explode(aar, aarDir, n++, classes, written));
        // The snapshot is taken before the provided pass, so the difference computed below is
        // exactly the entries that only provided AARs contributed.
        Set<String> writtenMain = new HashSet<>(written);
        for (Path aar : compileOnly) explode(aar, aarDir, n++, classes, written);
        List<String> compileOnlyFiles = new ArrayList<>(written);
        compileOnlyFiles.removeAll(writtenMain);
        Collections.sort(compileOnlyFiles);
        // Sorted so that the written lists do not depend on HashSet iteration order.
        Files.write(target.resolve("aar-compile-only-files.txt"), compileOnlyFiles);
        List<String> mainFiles = new ArrayList<>(writtenMain);
        Collections.sort(mainFiles);
        Files.write(target.resolve("aar-main-files.txt"), mainFiles);
        // Starts from the main entries only. A test-only AAR therefore skips classes that main
        // AARs already put in target/classes, but it may still write a class that a provided AAR
        // also supplied.
        Set<String> writtenTest = new HashSet<>(writtenMain);
        for (Path aar : testOnly) explode(aar, aarDir, n++, testClasses, writtenTest);

        // 3: aapt2 syntax -> aapt syntax
        Set<String> strongAttrs = new HashSet<>(); // attrs that some library defines with a format
        Set<String> keptAttrs = new HashSet<>();   // attrs whose definition is already kept
        // The app's own attr definitions count as already kept, so a library that redefines one of
        // them has its definition reduced to a reference or removed.
        if (Files.isDirectory(appRes)) collectAttrDefinitions(appRes, keptAttrs);
        strongAttrs.addAll(keptAttrs);
        for (Path d : mainDirs) {
            Path res = d.resolve("res");
            if (Files.isDirectory(res)) {
                // Rewritten before collecting, so the collection sees each file as aapt will read
                // it.
                fixResources(res);
                collectAttrDefinitions(res, strongAttrs);
            }
        }
        // This is a second pass because strongAttrs must first hold every library's definitions: a
        // format-less top-level attr in an early library is dropped when any later library gives
        // it a format.
        for (Path d : mainDirs) {
            Path res = d.resolve("res");
            if (Files.isDirectory(res)) dedupeAttrs(res, strongAttrs, keptAttrs);
        }

        // 4: aapt
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-J", genDir.toString(), "-F", apk.toString(),
                "--output-text-symbols", target.toString(), "--custom-package", appPackage));
        // The app's res is passed first and the libraries follow in class path order. This is the
        // same order dedupeAttrs used to decide which definition to keep.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path d : mainDirs) {
            Path res = d.resolve("res");
            // An AAR whose res tree holds no regular file is left off the command line.
            if (Files.isDirectory(res) && hasFiles(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        }
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        // Removes the previous package, so the size printed at the end belongs to this run's
        // output.
        Files.deleteIfExists(apk);
        run(cmd, target.resolve("aapt-command.txt"));

        // 5: library R classes
        Map<String, String> merged = readSymbols(target.resolve("R.txt"));
        Map<String, Set<String>> perPackage = new TreeMap<>();
        for (Path d : mainDirs) {
            Path rtxt = d.resolve("R.txt");
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            // Libraries whose manifest names no package, or names the app's own package, are
            // skipped, since aapt already wrote that R.java through --custom-package. Libraries
            // that ship no R.txt are skipped too.
            if (pkg == null || pkg.equals(appPackage) || !Files.isRegularFile(rtxt)) continue;
            Set<String> keys = readSymbols(rtxt).keySet();
            if (keys.isEmpty()) continue;
            // Several AARs may declare the same package, and their field names are merged into one
            // set. TreeMap and TreeSet give a stable order of classes and fields.
            perPackage.computeIfAbsent(pkg, k -> new TreeSet<>()).addAll(keys);
        }
        int missing = 0;
        for (Map.Entry<String, Set<String>> e : perPackage.entrySet()) {
            missing += writeR(genDir, e.getKey(), e.getValue(), merged);
        }
        // Fields that a library lists but the merged table lacks are left out of its R class
        // rather than failing the build.
        if (missing > 0) System.out.println("[android] " + missing + " library R fields not in the merged table (left out)");

        // 6: Robolectric's build-system API
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_resource_apk", apk.toString());
        // Without an assets directory the key is still written, with an empty value.
        p.setProperty("android_merged_assets", Files.isDirectory(appAssets) ? appAssets.toString() : "");
        p.setProperty("android_custom_package", appPackage);
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by buildtools/AndroidResources.java"); }
        System.out.println("[android] " + mainAars.size() + " main AARs, " + testOnly.size() + " test AARs, "
                + compileOnly.size() + " compile-only AARs, "
                + perPackage.size() + " library R classes, " + apk.getFileName() + " " + Files.size(apk) + " bytes");
    }

    /**
     * Reads one class path line as written by build-classpath. Entries are separated by
     * File.pathSeparator, and only .aar paths are kept, each at its first occurrence and in order;
     * for example "x.jar:y.aar:y.aar" gives [y.aar]. A missing or blank file yields an empty list.
     */
    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return out;
        for (String x : s.split(File.pathSeparator)) {
            Path p = Paths.get(x.trim());
            if (x.trim().endsWith(".aar") && !out.contains(p)) out.add(p);
        }
        return out;
    }

    static Path explode(Path aar, Path aarDir, int idx, Path classesOut, Set<String> written) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(String.format("%03d-%s", idx, name));
        Files.createDirectories(dir);
        List<Path> jars = new ArrayList<>();
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path would leave the AAR's directory, such as "../x",
                // is not written.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                // Files.copy reads the ZipInputStream only up to the end of the current entry, so
                // each output file holds exactly that entry.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                String en = e.getName();
                // The jars are only collected here and read after the AAR stream is finished,
                // since they exist on disk only once extracted.
                if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) jars.add(out);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String en = e.getName();
                    // Jar manifests, module-info.class files and signature files directly under
                    // META-INF are never copied or recorded in written.
                    if (e.isDirectory() || en.equals("META-INF/MANIFEST.MF") || en.endsWith("module-info.class")
                            || en.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                    // written.add returns false for a name that any earlier jar already added,
                    // including an earlier jar of this same AAR.
                    if (!written.add(en)) continue; // an earlier AAR on the class path has it
                    Path out = classesOut.resolve(en).normalize();
                    if (!out.startsWith(classesOut)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return dir;
    }

    /**
     * Matches an empty id element in either form, <id name="x"/> or <id name="x"></id>. Group 1
     * keeps the quotes, so the replacement reuses it as it is.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=(\"[^\"]*\")\\s*(/>|>\\s*</id>)");
    /**
     * Group 1 holds the attributes before format, and group 2 holds those after it plus the
     * closing. Joining them drops only the format attribute: <attr name="android:alpha"
     * format="float"/> becomes <attr name="android:alpha"/>.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
            "<attr((?:\\s+[a-zA-Z:]+=\"[^\"]*\")*?)\\s+format=\"[^\"]*\"((?:\\s+[a-zA-Z:]+=\"[^\"]*\")*?\\s*/?>)");

    /** aapt2 accepts these, aapt (v1) does not. */
    static void fixResources(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String dirName = f.getParent().getFileName().toString();
                String in = Files.readString(f, StandardCharsets.UTF_8);
                String out = in;
                // Every values qualifier directory, such as values-v21 or values-night, counts as
                // values.
                if (dirName.startsWith("values")) {
                    // <id name="x"/>  ->  <item type="id" name="x"/>
                    out = ID_TAG.matcher(out).replaceAll("<item type=\"id\" name=$1/>");
                    // <attr name="android:foo" format="float"/>: aapt refuses a format on a framework attr
                    Matcher m = ANDROID_ATTR_FORMAT.matcher(out);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String all = m.group();
                        // Only framework attrs lose their format; a library's own attr keeps its
                        // format.
                        String rep = all.contains("name=\"android:") ? "<attr" + m.group(1) + m.group(2) : all;
                        m.appendReplacement(sb, Matcher.quoteReplacement(rep));
                    }
                    m.appendTail(sb);
                    out = sb.toString();
                } else {
                    // forward reference to an id declared later in the file
                    out = out.replace("\"@id/", "\"@+id/");
                }
                // Unchanged files are not rewritten, so their timestamps stay as extracted.
                if (!out.equals(in)) Files.writeString(f, out, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * DOTALL lets one block span many lines, and the lazy .*? ends the block at the first closing
     * tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Group 1 holds the attributes. Group 2 is either "/>" or a body up to the first </attr>.
     * Group 3 is that body, and it is null for a self-closing element.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");

    /**
     * Sorted so that the files of one res tree are read and rewritten in a fixed order.
     */
    static List<Path> valuesFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(x -> x.toString().endsWith(".xml")
                    && x.getParent().getFileName().toString().startsWith("values")).sorted().collect(Collectors.toList());
        }
    }

    /** An attr element that defines (format or enum/flag values), not just names, an attr. */
    static String definedName(Matcher m) {
        // Only the first name= among the attributes is read, and a framework attr (android:) never
        // counts as a definition.
        Matcher n = NAME.matcher(m.group(1));
        if (!n.find() || n.group(1).startsWith("android:")) return null;
        // A body containing "<" holds enum or flag children. For example, <attr name="a"
        // format="color"/> yields "a", while <attr name="a"/> or <attr name="a"></attr> yields
        // null.
        boolean def = m.group(1).contains("format=") || (m.group(3) != null && m.group(3).contains("<"));
        return def ? n.group(1) : null;
    }

    /**
     * Adds every defined, non-framework attr name from all values files under res. Names that are
     * only referenced are not added.
     */
    static void collectAttrDefinitions(Path res, Set<String> defined) throws IOException {
        for (Path f : valuesFiles(res)) {
            Matcher m = ATTR.matcher(Files.readString(f));
            while (m.find()) { String n = definedName(m); if (n != null) defined.add(n); }
        }
    }

    /**
     * aapt (v1) refuses a second definition of an attr with another format ("already defined with
     * incompatible format"), e.g. when androidx and com.android.support both define it. The first
     * definition on the -S order is kept; later ones become references inside declare-styleable and
     * are dropped at top level; a top-level format-less declaration is dropped when some library
     * gives the attr a format.
     */
    static void dedupeAttrs(Path res, Set<String> strong, Set<String> kept) throws IOException {
        // Holds the names this library defines. They are merged into kept only after all its files
        // are processed, so when two of its own files define the same attr, both keep their
        // definitions; only later libraries are reduced.
        Set<String> mine = new HashSet<>();
        for (Path f : valuesFiles(res)) {
            String in = Files.readString(f);
            StringBuilder out = new StringBuilder();
            Matcher blocks = STYLEABLE.matcher(in);
            int last = 0;
            // The text between styleable blocks and the blocks themselves go through dedupeIn
            // separately, so an attr is treated as top-level or as a styleable member by where it
            // sits. The text after the last block is handled below.
            while (blocks.find()) {
                out.append(dedupeIn(in.substring(last, blocks.start()), strong, kept, mine, false));
                out.append(dedupeIn(blocks.group(), strong, kept, mine, true));
                last = blocks.end();
            }
            out.append(dedupeIn(in.substring(last), strong, kept, mine, false));
            if (!out.toString().equals(in)) Files.writeString(f, out.toString());
        }
        kept.addAll(mine);
    }

    /**
     * Rewrites each attr element in text. A definition of a name already kept becomes a bare
     * reference inside declare-styleable and is removed at top level; a new definition is recorded
     * in mine. A non-defining top-level attr whose name some library defines is removed, while a
     * plain reference inside declare-styleable stays.
     */
    static String dedupeIn(String text, Set<String> strong, Set<String> kept, Set<String> mine, boolean inStyleable) {
        Matcher m = ATTR.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String rep = m.group();
            String n = definedName(m);
            if (n != null) {
                // For example, with kept = {color}, <attr name="color" format="color"/> becomes
                // <attr name="color"/> inside a styleable and becomes an empty string at top
                // level.
                if (kept.contains(n)) rep = inStyleable ? "<attr name=\"" + n + "\"/>" : "";
                else mine.add(n);
            } else if (!inStyleable) {
                Matcher nm = NAME.matcher(m.group(1));
                if (nm.find() && strong.contains(nm.group(1))) rep = "";
            }
            // quoteReplacement keeps any $ or \ in the element text from being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * True when the tree contains at least one regular file, however deeply nested.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Returns the first package="..." value in the manifest text, or null when the file is missing
     * or has none. The manifest is not parsed as XML.
     */
    static String manifestPackage(Path m) throws IOException {
        if (!Files.exists(m)) return null;
        Matcher x = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    /** "type name" -> "javaType|value" from an R.txt file. */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (!Files.exists(rtxt)) return m;
        for (String line : Files.readAllLines(rtxt)) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // The limit of 4 keeps a styleable array in one piece: "int[] styleable Foo { 0x1, 0x2
            // }" gives key "styleable Foo" and value "int[]|{ 0x1, 0x2 }", while "int id title
            // 0x7f0a0001" gives "id title" -> "int|0x7f0a0001". Lines with fewer than four fields
            // are ignored, and a repeated key keeps its last value.
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            m.put(p[1] + " " + p[2], p[0] + "|" + p[3]);
        }
        return m;
    }

    /**
     * Writes pkg's R.java with one public static final field for each key found in merged, grouped
     * into one nested class per resource type in type-name order. Returns how many keys merged
     * lacked. The library's own R.txt decides only which names appear; every value comes from the
     * merged table.
     */
    static int writeR(Path genDir, String pkg, Set<String> keys, Map<String, String> merged) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        int missing = 0;
        for (String k : keys) {
            String v = merged.get(k);
            if (v == null) { missing++; continue; }
            String[] tn = k.split(" ", 2);
            String[] jv = v.split("\\|", 2);
            // For arrays a space is added after each "{", so "{0x1}" becomes "{ 0x1}". Scalar
            // values are used verbatim.
            String value = jv[0].equals("int[]") ? jv[1].replace("{", "{ ").trim() : jv[1];
            byType.computeIfAbsent(tn[0], t -> new StringBuilder())
                    .append("    public static final ").append(jv[0]).append(' ').append(tn[1])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("/* generated by buildtools/AndroidResources.java */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        sb.append("}\n");
        // For example, package a.b is written to genDir/a/b/R.java, replacing any earlier file
        // there.
        Path f = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
        return missing;
    }

    static void run(List<String> cmd, Path logCmd) throws Exception {
        // The command line is logged before the process starts, so it is on disk for the failure
        // message below.
        Files.writeString(logCmd, String.join(" ", cmd) + "\n");
        Process pr;
        try {
            // stderr is merged into stdout, so one read drains both.
            pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            fail("cannot run " + cmd.get(0) + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
            // Never reached, since fail exits, but javac cannot know that, and pr must be
            // definitely assigned.
            return;
        }
        // The output is read fully before waitFor, so aapt cannot block on a full pipe while this
        // process waits for it to exit.
        String out = new String(pr.getInputStream().readAllBytes());
        int rc = pr.waitFor();
        if (!out.isBlank()) System.out.print(out);
        // The output is printed in either case, so aapt's diagnostics appear before the failure
        // message.
        if (rc != 0) fail("aapt failed with exit code " + rc + "; command in " + logCmd);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every child before its parent, so each directory is already empty
            // when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /**
     * Prints to stderr and exits with status 1; the callers rely on it not returning.
     */
    static void fail(String msg) {
        System.err.println("[android] ERROR: " + msg);
        System.exit(1);
    }
}
