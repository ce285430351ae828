import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) before the compiler: what the Android Gradle plugin
 * would do for this app, with Debian's aapt2 (package aapt).
 * <ol>
 * <li>Unpacks each AAR that Maven copied to target/aarfiles (main) and target/aarfiles-test
 * (test-only) under target/aar, and puts its classes.jar and libs/*.jar classes into
 * target/classes (or target/test-classes), so that they are on the class path as in an APK.</li>
 * <li>Copies each AAR's res/ under target/aar-res, leaving out the entries that this aapt
 * (Android 10's framework) can't read: resources in folders qualified for a newer SDK, and
 * attributes or values that name framework attributes it doesn't know.</li>
 * <li>Runs aapt2 over the app's res and the libraries' res: R.java for the app's package and for
 * each library package (--extra-packages), and target/resources.ap_ that Robolectric loads.</li>
 * <li>Writes com/android/tools/test_config.properties for Robolectric.</li>
 * </ol>
 * Arguments: basedir, build directory, framework-res.apk.
 */
public class AndroidResources {
    static Path base, target;
    static Set<String> frameworkAttrs = new HashSet<>();
    /** Framework attrs of library declare-styleables that Android 10's aapt doesn't know, per styleable. */
    static Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String frameworkRes = args[2];
        loadFrameworkAttrs(frameworkRes);
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        collectMacros(target.resolve("aarfiles"));
        unpack(target.resolve("aarfiles"), target.resolve("classes"), packages, resDirs);
        unpack(target.resolve("aarfiles-test"), target.resolve("test-classes"), new ArrayList<>(), new ArrayList<>());

        // aapt2: compile each res folder, then link them as overlays (libraries first, the app's own
        // res last, so the app's entries win), with the framework of Debian's android-framework-res.
        Path gen = target.resolve("generated-sources/aapt");
        Path flat = target.resolve("aapt2");
        Files.createDirectories(gen);
        Files.createDirectories(flat);
        List<Path> inputs = new ArrayList<>(resDirs);
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) inputs.add(appRes);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay", "--no-version-vectors",
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "--java", gen.toString(), "-o", target.resolve("resources.ap_").toString()));
        for (int i = 0; i < inputs.size(); i++) {
            Path zip = flat.resolve(i + ".zip");
            run(List.of("aapt2", "compile", "--dir", inputs.get(i).toString(), "-o", zip.toString()));
            link.add("-R");
            link.add(zip.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        if (!packages.isEmpty()) { link.add("--extra-packages"); link.add(String.join(":", packages)); }
        run(link);
        if (args.length > 3 && !droppedStyleableAttrs.isEmpty()) restoreFrameworkStyleableAttrs(gen, args[3]);

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
        props.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        props.setProperty("android_merged_assets", assets.toString());
        props.setProperty("android_custom_package", "com.jalretix.gblkenya.ui");
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, null); }
    }

    /**
     * The styleables keep the framework attrs that Android 10's aapt dropped (android:lStar and others
     * of newer SDKs): the libraries read their R.styleable indexes at run time, and Robolectric's SDK
     * knows the attrs. Each such attr goes back into its styleable arrays with its id from the SDK's
     * android.R.attr, the arrays sorted by id as aapt sorts them, and the index constants renumbered.
     */
    static void restoreFrameworkStyleableAttrs(Path gen, String androidJar) throws Exception {
        Map<String, Integer> ids = new HashMap<>();
        try (URLClassLoader loader = new URLClassLoader(new URL[] {Paths.get(androidJar).toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, loader);
            for (Set<String> names : droppedStyleableAttrs.values()) {
                for (String n : names) {
                    try {
                        ids.put(n, attr.getField(n).getInt(null));
                    } catch (NoSuchFieldException unknown) {
                        // not a public framework attr in this SDK either: left out
                    }
                }
            }
        }
        Pattern array = Pattern.compile("public static final int\\[\\] (\\w+)=\\{([^}]*)\\};");
        try (var files = Files.walk(gen)) {
            for (Path r : files.filter(f -> f.getFileName().toString().equals("R.java")).toList()) {
                String java = Files.readString(r);
                boolean changed = false;
                for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
                    String styleable = e.getKey();
                    Matcher m = Pattern.compile("public static final int\\[\\] " + styleable + "=\\{([^}]*)\\};").matcher(java);
                    if (!m.find()) continue;
                    List<long[]> entries = new ArrayList<>(); // {id, old index}
                    String body = m.group(1).trim();
                    List<String> old = body.isEmpty() ? List.of() : Arrays.asList(body.split("\\s*,\\s*"));
                    for (int i = 0; i < old.size(); i++) entries.add(new long[] {Long.decode(old.get(i).trim()), i});
                    Map<Integer, String> nameAt = new HashMap<>();
                    Matcher c = Pattern.compile("public static final int " + styleable + "_(\\w+)=(\\d+);").matcher(java);
                    int next = java.indexOf("public static final int[] ", m.end());
                    c.region(m.end(), next < 0 ? java.length() : next);
                    while (c.find()) nameAt.put(Integer.parseInt(c.group(2)), c.group(1));
                    List<String> added = new ArrayList<>();
                    for (String n : e.getValue()) {
                        if (!ids.containsKey(n) || nameAt.containsValue("android_" + n)) continue;
                        entries.add(new long[] {ids.get(n) & 0xffffffffL, -1 - added.size()});
                        added.add("android_" + n);
                    }
                    if (added.isEmpty()) continue;
                    entries.sort(Comparator.comparingLong(x -> x[0]));
                    StringBuilder arr = new StringBuilder();
                    Map<String, Integer> newIndex = new LinkedHashMap<>();
                    for (int i = 0; i < entries.size(); i++) {
                        long[] x = entries.get(i);
                        arr.append(i == 0 ? "" : ", ").append(String.format("0x%08x", x[0]));
                        String n = x[1] >= 0 ? nameAt.get((int) x[1]) : added.get((int) (-1 - x[1]));
                        if (n != null) newIndex.put(n, i);
                    }
                    java = java.substring(0, m.start()) + "public static final int[] " + styleable + "={\n      " + arr
                            + "\n    };" + java.substring(m.end());
                    for (Map.Entry<String, Integer> ni : newIndex.entrySet()) {
                        String decl = "public static final int " + styleable + "_" + ni.getKey() + "=";
                        Matcher d = Pattern.compile(Pattern.quote(decl) + "\\d+;").matcher(java);
                        if (d.find()) {
                            java = java.substring(0, d.start()) + decl + ni.getValue() + ";" + java.substring(d.end());
                        } else {
                            int at = java.indexOf("public static final int[] " + styleable + "={");
                            int end = java.indexOf("};", at) + 2;
                            java = java.substring(0, end) + "\n    " + decl + ni.getValue() + ";" + java.substring(end);
                        }
                    }
                    changed = true;
                }
                if (changed) Files.writeString(r, java);
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    /** Attribute names that the framework aapt links against knows (from its public ids). */
    static void loadFrameworkAttrs(String frameworkRes) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = attr.matcher(l);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        if (p.waitFor() != 0) throw new IllegalStateException("failed: aapt dump resources " + frameworkRes);
    }

    static final Map<String, String> macros = new HashMap<>();
    static final Pattern MACRO = Pattern.compile("<macro name=\"(\\w+)\">(.*?)</macro>", Pattern.DOTALL);

    /** aapt2's macros (Material): aapt can't read them, so each @macro/x is replaced by its value. */
    static void collectMacros(Path aarFiles) throws Exception {
        if (!Files.isDirectory(aarFiles)) return;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarFiles, "*.aar")) {
            for (Path aar : ds) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                        ZipEntry entry = e.nextElement();
                        if (!entry.getName().matches("res/values[^/]*/.*\\.xml")) continue;
                        String xml = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
                        Matcher m = MACRO.matcher(xml);
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                    }
                }
            }
        }
    }

    static String expandMacros(String xml) {
        xml = MACRO.matcher(xml).replaceAll("");
        for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
            xml = Pattern.compile("@macro/(\\w+)").matcher(xml)
                    .replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
        }
        return xml;
    }

    static void unpack(Path aarFiles, Path classes, List<String> packages, List<Path> resDirs) throws Exception {
        if (!Files.isDirectory(aarFiles)) return;
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarFiles, "*.aar")) { ds.forEach(aars::add); }
        Collections.sort(aars);
        Files.createDirectories(classes);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                String pkg = null;
                boolean hasRes = false;
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String n = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(entry)) { extractJar(in, classes); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        String xml = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        if (m.find()) pkg = m.group(1);
                    } else if (n.startsWith("res/")) {
                        Path out = target.resolve("aar-res").resolve(name).resolve(n);
                        if (copyResource(n, zip.getInputStream(entry), out)) hasRes = true;
                    }
                }
                if (hasRes) {
                    resDirs.add(target.resolve("aar-res").resolve(name).resolve("res"));
                    if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
                }
            }
        }
    }

    static void extractJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classes.resolve(e.getName()).normalize();
            if (!out.startsWith(classes)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static final Pattern SDK = Pattern.compile("-v(\\d+)");
    static final Pattern ANDROID_ATTR = Pattern.compile("android:(\\w+)");

    /** Copies one res/ entry, filtered for Android 10's aapt; false when left out. */
    static boolean copyResource(String name, InputStream in, Path out) throws IOException {
        String folder = name.split("/")[1];
        Matcher v = SDK.matcher(folder);
        if (v.find() && Integer.parseInt(v.group(1)) > 29) return false;
        byte[] data = in.readAllBytes();
        if (name.endsWith(".xml")) {
            String xml = new String(data, "UTF-8");
            xml = expandMacros(xml);
            xml = dropUnknownFrameworkAttrs(xml);
            // aapt2-only forms: <id name=".."/> for <item type="id" ../>; a framework attr given a format;
            // the same attr twice in one declare-styleable
            xml = xml.replaceAll("<id name=", "<item type=\"id\" name=");
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            xml = dedupeStyleableAttrs(xml);
            xml = xml.replaceAll("<dimen name=\"(\\w+)\">([\\d.]+%)</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            if (!name.startsWith("res/values")) xml = xml.replace("\"@id/", "\"@+id/");
            data = xml.getBytes("UTF-8");
        }
        Files.createDirectories(out.getParent());
        Files.write(out, data);
        return true;
    }

    static String dedupeStyleableAttrs(String xml) {
        Matcher m = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            String block = Pattern.compile("<attr name=\"([\\w:]+)\"\\s*/>").matcher(m.group())
                    .replaceAll(a -> seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Drops the items, attributes and declarations that name framework attributes aapt doesn't know. */
    static String dropUnknownFrameworkAttrs(String xml) {
        Matcher ds = Pattern.compile("<declare-styleable name=\"(\\w+)\".*?</declare-styleable>", Pattern.DOTALL).matcher(xml);
        while (ds.find()) {
            Matcher at = Pattern.compile("<attr (?:format=\"[^\"]*\" )?name=\"android:(\\w+)\"").matcher(ds.group());
            while (at.find()) {
                if (!frameworkAttrs.contains(at.group(1))) {
                    droppedStyleableAttrs.computeIfAbsent(ds.group(1), k -> new TreeSet<>()).add(at.group(1));
                }
            }
        }
        // <item name="android:x">...</item> and <attr name="android:x"/> of unknown x
        xml = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL).matcher(xml)
                .replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        xml = Pattern.compile("<attr (?:format=\"[^\"]*\" )?name=\"android:(\\w+)\"\\s*/>").matcher(xml)
                .replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        // android:x="..." attributes of unknown x in layouts, drawables, colors
        xml = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(xml)
                .replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        // references to unknown framework attrs in values: ?android:attr/x
        xml = Pattern.compile("\\?android:attr/(\\w+)").matcher(xml)
                .replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "?attr/colorControlNormal");
        return xml;
    }
}
