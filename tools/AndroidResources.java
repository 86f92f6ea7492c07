/*
 * Builds the Android resources for a Maven build without the Gradle plugin. main first sets the
 * static paths, then unpacks every AAR listed in target/aars.txt (classes, rewritten resources and
 * R.txt) and in target/test-aars.txt (classes only). Next it builds a stub "android" package for
 * public framework ids that framework-res lacks, and runs aapt once over the app's and the
 * libraries' resources. The combined R.txt that aapt writes gives every final id, and writeR uses
 * those values to emit one R class per library package. aapt's -m already writes the app's own R.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) in place of the Android Gradle plugin:
 * unpacks each AAR's classes into the class output, compiles the app's and the AARs' resources with
 * Debian's aapt into target/resources.ap_, and writes the R classes of the app and of every library.
 *
 * Arguments: basedir, build directory, package of the app, android-all jar, aapt's framework-res.apk.
 */
public class AndroidResources {
    /**
     * main sets these once; writeR resolves its output under gen, so it only works after main has
     * assigned it.
     */
    static Path base, target, gen;
    static String appPackage;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        appPackage = args[2];
        Path androidAll = Paths.get(args[3]);
        Path frameworkRes = Paths.get(args[4]);
        gen = target.resolve("generated-sources/r");
        Path work = target.resolve("aar");
        // Both trees are cleared first so that classes, resources or R classes from an AAR no
        // longer listed do not carry over into this run.
        deleteTree(gen);
        deleteTree(work);
        Files.createDirectories(gen);
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libraryR = new LinkedHashMap<>();
        for (String aar : classpath(target.resolve("aars.txt"))) {
            unpack(Paths.get(aar), target.resolve("classes"), work, resDirs, libraryR);
        }
        // Passing null lists means test AARs contribute only their classes, with no resources or R
        // class.
        for (String aar : classpath(target.resolve("test-aars.txt"))) {
            unpack(Paths.get(aar), target.resolve("test-classes"), work, null, null);
        }
        Path stub = stubFramework(androidAll, frameworkRes, work.resolve("android-stub"));
        // -m writes the app's R.java into the -J directory. --auto-add-overlay lets the library -S
        // directories added after the app's own add new names instead of only overriding existing
        // ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        // Two -I inputs are needed: the stub supplies public framework ids that framework-res does
        // not define, so references to them still resolve. --output-text-symbols writes R.txt into
        // work.
        cmd.addAll(List.of("-I", frameworkRes.toString(), "-I", stub.toString(), "-J", gen.toString(),
                "--output-text-symbols", work.toString(), "-F", target.resolve("resources.ap_").toString()));
        run(cmd);
        Map<String, String> values = new HashMap<>();
        // Each line reads "kind type name value". For example, "int string app_name 0x7f0b0001"
        // stores key "string app_name" with value "0x7f0b0001". The limit of 4 keeps an int[]
        // value such as "{ 0x0101, 0x7f01 }" whole despite its spaces.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[3]);
        }
        // Several AARs may share a package, so their R.txt lines merge into one TreeSet, which
        // drops duplicate lines. The app's package is skipped because aapt already wrote its R.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Map.Entry<String, Path> e : libraryR.entrySet()) {
            // unpack stores each library's R.txt in a directory named after its package, so the
            // package is read back from the file name.
            String pkg = e.getValue().getFileName().toString();
            if (!pkg.equals(appPackage)) {
                byPackage.computeIfAbsent(pkg, k -> new TreeSet<>()).addAll(Files.readAllLines(e.getValue().resolve("R.txt")));
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            writeR(e.getKey(), e.getValue(), values);
        }
    }

    /**
     * A missing or blank list file gives no entries; otherwise entries are split on the platform
     * path separator.
     */
    static List<String> classpath(Path file) throws IOException {
        if (!Files.exists(file)) {
            return List.of();
        }
        String text = Files.readString(file).trim();
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    /** Classes into out; res (rewritten) and R.txt kept under work for aapt. */
    static void unpack(Path aar, Path out, Path work, List<Path> resDirs, Map<String, Path> libraryR) throws IOException {
        // The file name without ".aar" names this library's subdirectory under work.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve(name);
        String pkg = null;
        byte[] rTxt = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            // Macros from every res/values* entry are collected before any XML is rewritten,
            // because a file may use a macro defined in an entry that comes later in the archive.
            Map<String, String> macros = new HashMap<>();
            Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (entry.getName().startsWith("res/values") && resDirs != null) {
                    Matcher m = macro.matcher(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                    while (m.find()) {
                        macros.put("@macro/" + m.group(1), m.group(2).trim());
                    }
                }
            }
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String n = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // classes.jar and any jar under libs/ are copied entry by entry into the class
                // output.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    extractJar(zip.getInputStream(entry), out);
                } else if (n.equals("AndroidManifest.xml")) {
                    // The package is taken by regex from the manifest's text; it stays null if no
                    // package attribute is found.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                    pkg = m.find() ? m.group(1) : null;
                } else if (n.equals("R.txt")) {
                    rTxt = zip.getInputStream(entry).readAllBytes();
                } else if (resDirs != null && n.startsWith("res/")) {
                    Path file = dir.resolve(n);
                    Files.createDirectories(file.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    if (n.endsWith(".xml")) {
                        data = rewrite(n, new String(data, StandardCharsets.UTF_8), macros).getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(file, data);
                }
            }
        }
        // The directory is handed to aapt only if the archive actually had res/ entries.
        if (resDirs != null && Files.isDirectory(dir.resolve("res"))) {
            resDirs.add(dir.resolve("res"));
        }
        // A library gets an R class only if both its package and a non-empty R.txt were found.
        if (libraryR != null && pkg != null && rTxt != null && rTxt.length > 0) {
            Path rDir = dir.resolve(pkg);
            Files.createDirectories(rDir);
            Files.write(rDir.resolve("R.txt"), rTxt);
            libraryR.put(name, rDir);
        }
    }

    static void extractJar(InputStream in, Path out) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                String n = e.getName();
                // META-INF entries are skipped except .kotlin_module files. Files.copy reads only
                // the current entry, and REPLACE_EXISTING lets a later jar overwrite a class at
                // the same path.
                if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) {
                    continue;
                }
                Path file = out.resolve(n);
                Files.createDirectories(file.getParent());
                Files.copy(jar, file, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The rewrites that let aapt v1 read resources written for aapt2. */
    static String rewrite(String path, String xml, Map<String, String> macros) {
        // Macro definitions are removed from the text. References are then replaced only when
        // followed by a quote or '<', so "@macro/a" never matches inside "@macro/ab". Up to three
        // passes resolve macros whose values are themselves macros.
        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>\\s*", "");
        for (int i = 0; i < 3 && xml.contains("@macro/"); i++) {
            for (Map.Entry<String, String> e : macros.entrySet()) {
                xml = xml.replace(e.getKey() + "\"", e.getValue() + "\"").replace(e.getKey() + "<", e.getValue() + "<");
            }
        }
        // In values files, <id> becomes an id <item>, and format is dropped from redeclared
        // android: attrs. A percent dimen becomes a fraction item: <dimen name="w">50%</dimen>
        // turns into <item type="dimen" format="fraction" name="w">50%</item>.
        if (path.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
            // Outside values, id references become declarations, so aapt creates the id even if no
            // values file declares it.
            xml = xml.replaceAll("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /**
     * An "android" package holding the public framework resources that android-all declares and
     * Debian's framework-res lacks, each at its real id.
     */
    static Path stubFramework(Path androidAll, Path frameworkRes, Path dir) throws Exception {
        Set<String> known = new HashSet<>();
        Process dump = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        // Lines whose spec flags are 0x40000000 are the resources that the dump marks public;
        // those need no stub.
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) {
                    known.add(m.group(1) + "/" + m.group(2));
                }
            }
        }
        dump.waitFor();
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        // A null parent loader means android.R's classes come only from the android-all jar, not
        // from this tool's classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "drawable", "id", "integer", "bool", "string", "style")) {
                Map<Integer, Integer> typeBytes = new HashMap<>();
                Map<String, Integer> ids = new TreeMap<>();
                for (Field f : loader.loadClass("android.R$" + type).getFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
                        String name = f.getName();
                        // Style fields use '_' where resource names use '.'; for example,
                        // Theme_Material becomes Theme.Material.
                        if (type.equals("style")) {
                            name = name.replace('_', '.');
                        }
                        int id = f.getInt(null);
                        if (!known.contains(type + "/" + name)) {
                            ids.put(name, id);
                            // Bits 16–23 of an id are its type byte; for example, 0x0101000a has
                            // type byte 0x01. The loop counts how often each type byte occurs.
                            typeBytes.merge((id >> 16) & 0xff, 1, Integer::sum);
                        }
                    }
                }
                if (ids.isEmpty()) {
                    continue;
                }
                // The most frequent type byte wins, and ids with any other type byte are left out,
                // since one resource type in the stub gets a single type id.
                int typeByte = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Map.Entry<String, Integer> e : ids.entrySet()) {
                    if (((e.getValue() >> 16) & 0xff) != typeByte) {
                        continue;
                    }
                    String n = e.getKey();
                    // The values are placeholders; only the names and the ids pinned by public.xml
                    // matter to the app's build.
                    values.append(switch (type) {
                        case "attr" -> "<attr name=\"" + n + "\"/>";
                        case "color" -> "<color name=\"" + n + "\">#ff000000</color>";
                        case "dimen" -> "<dimen name=\"" + n + "\">0dp</dimen>";
                        case "drawable" -> "<drawable name=\"" + n + "\">#00000000</drawable>";
                        case "id" -> "<item type=\"id\" name=\"" + n + "\"/>";
                        case "integer" -> "<integer name=\"" + n + "\">0</integer>";
                        case "bool" -> "<bool name=\"" + n + "\">false</bool>";
                        case "string" -> "<string name=\"" + n + "\"></string>";
                        default -> "<style name=\"" + n + "\" parent=\"\"/>";
                    }).append('\n');
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, n, e.getValue()));
                }
            }
        }
        Path values_ = dir.resolve("res/values");
        Files.createDirectories(values_);
        Files.writeString(values_.resolve("values.xml"), values + "</resources>\n");
        Files.writeString(values_.resolve("public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("android-stub.apk");
        // -x lets aapt build a non-application package, so the stub keeps the framework ids given
        // in public.xml.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** A library's R class: its own symbols, with the values that the app's resource table gave them. */
    static void writeR(String pkg, Set<String> symbols, Map<String, String> values) throws IOException {
        // A nested class is made per type, sorted by name. Symbols the app's table did not assign
        // are skipped, and an int[] value "{ 1, 2 }" is written as "new int[] { 1, 2 }".
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) {
                continue;
            }
            String value = values.get(f[1] + " " + f[2]);
            if (value == null) {
                continue;
            }
            String javaType = f[0].equals("int[]") ? "int[]" : "int";
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static final ").append(javaType).append(' ').append(f[2]).append(" = ")
                    .append(javaType.equals("int[]") ? "new int[] " + value : value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            src.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        }
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.append("}\n"));
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                // aapt's resource-table warnings are dropped from the output. On a nonzero exit,
                // the first two command words and the remaining output are thrown; otherwise that
                // output is printed.
                if (!line.contains("entry index beyond type entryCount") && !line.startsWith("ResourceType W")) {
                    out.append(line).append('\n');
                }
            }
        }
        if (p.waitFor() != 0) {
            throw new IOException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + out);
        }
        System.out.print(out);
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (var walk = Files.walk(dir)) {
                // Reverse order deletes each directory's contents before the directory itself.
                walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }
}
