/*
 * Prepares Android resources and library classes for a Maven build without the Android Gradle
 * plugin. main unpacks the AAR archives and merges their jars into the class directories, then
 * copies the app's res into a scratch tree and lets pin add pinned ids there. It then runs aapt
 * over that tree and every library res directory, and finally libraryR writes one R.java per
 * library package. The static base and build paths set by main are shared by every method, so main
 * must run first. pin must run before aapt so the pinned ids reach the linked table, and libraryR
 * must run after aapt because it reads the R.txt that aapt writes.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom (generate-sources): unpacks the AARs Maven copied, puts their classes on
 * the class path, links the app's res and every AAR's res with Debian's aapt v1, and writes the R
 * classes of the library packages from their R.txt with the linked ids.
 *
 * The app's own R classes are the hand-written com/ys/arowana/R.java and com/ys/common/R.java: every
 * resource in src/main/res that they name is pinned to their id by a generated public.xml.
 *
 * Usage: java build/AndroidResources.java basedir builddir aapt framework-res.apk
 */
public class AndroidResources {
    /**
     * base is the project directory and build the output directory; every other method resolves
     * its paths against these two.
     */
    static Path base, build;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]);
        build = Path.of(args[1]);
        String aapt = args[2], framework = args[3];
        // Test AARs get their own unpacked tree and class directory, but libraries() lists
        // build/aar only, so only the main AARs' res is linked.
        unpack(build.resolve("aar-files"), build.resolve("aar"), build.resolve("classes"));
        unpack(build.resolve("aar-test-files"), build.resolve("aar-test"), build.resolve("test-classes"));
        Path res = build.resolve("res-app");
        // The copy is rebuilt from scratch so a file deleted from src/main/res does not survive
        // from an earlier run.
        deleteTree(res);
        copyTree(base.resolve("src/main/res"), res);
        // pin writes only into the copy, so src/main/res itself is left unchanged.
        pin(res);

        // -m makes aapt place R.java under package subdirectories of the -J directory;
        // --auto-add-overlay lets a later -S directory add resources the earlier ones lack. aapt
        // gives the first matching -S precedence, so the app's res, listed first, overrides the
        // libraries'.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-S", res.toString()));
        // libraries() is sorted, so the order of the library overlays, and with it which library
        // wins a clash, stays the same from run to run.
        for (Path lib : libraries()) {
            if (Files.isDirectory(lib.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.resolve("res").toString());
            }
        }
        Path gen = build.resolve("aapt/app-R");
        Files.createDirectories(gen);
        // --output-text-symbols writes R.txt into build/aapt, which libraryR reads; -F writes the
        // packaged resource file resources.ap_.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", build.resolve("aapt").toString(),
                "-F", build.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build here, so libraryR never reads an R.txt from a failed
        // link.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // This runs last because it needs the ids in the R.txt the link just wrote.
        libraryR();
    }

    /**
     * One directory per unpacked AAR, sorted by path; build/aar must exist, because Files.list
     * throws when it does not.
     */
    static List<Path> libraries() throws IOException {
        try (Stream<Path> s = Files.list(build.resolve("aar"))) {
            return s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    /** Unzips each AAR once, makes its res acceptable to aapt v1, and its jars into classes. */
    static void unpack(Path aars, Path into, Path classes) throws IOException {
        // When there is no directory of AARs, the unpacked tree and the class directory are left
        // as they are.
        if (!Files.isDirectory(aars)) {
            return;
        }
        // Both markers must exist to skip the work, so removing either the unpacked tree or the
        // class directory forces a full unpack.
        Path done = into.resolve(".done");
        if (Files.exists(done) && Files.exists(classes.resolve(".aar-classes"))) {
            return;
        }
        // The unpacked tree is cleared so that an AAR no longer present drops out of libraries();
        // the class directory is not cleared, and each jar is copied over it.
        deleteTree(into);
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            // For example, foo-1.0.aar unpacks into the directory foo-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = into.resolve(name);
            unzip(Files.newInputStream(aar), dir, null);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) {
                jars.add(dir.resolve("classes.jar"));
            }
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // Every jar unpacks into the one shared class directory, where a later jar's entry
                // replaces an earlier one of the same name; each jar's manifest is skipped.
                unzip(Files.newInputStream(jar), classes, "META-INF/MANIFEST.MF");
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                rewriteRes(dir.resolve("res"));
            }
        }
        // The markers are written only after every AAR is done, so an interrupted run leaves no
        // marker and redoes everything next time.
        Files.createDirectories(into);
        Files.writeString(done, "");
        Files.createDirectories(classes);
        Files.writeString(classes.resolve(".aar-classes"), "");
    }

    /** The AARs' res were written for aapt2; these rewrites keep their meaning for aapt v1. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res)) {
            xml = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : xml) {
            String text = Files.readString(f, StandardCharsets.UTF_8), out;
            // Directories such as values or values-v21 hold declarations; the other directories
            // hold layouts, drawables and similar files.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // For example, <id name="x"/> becomes <item type="id" name="x"/>, and the format
                // attribute is removed from a redeclared android: attr whichever order its two
                // attributes come in.
                out = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            } else {
                // Outside values, a reference such as "@id/title" becomes "@+id/title", which
                // makes aapt create the id if no values file declares it.
                out = text.replace("\"@id/", "\"@+id/");
            }
            // Only files whose text changed are written back.
            if (!out.equals(text)) {
                Files.writeString(f, out, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Matches nested class lines such as "class id {"; R_FIELD takes the name and the decimal
     * value of an int field, so int[] fields do not match.
     */
    static final Pattern R_CLASS = Pattern.compile("class (\\w+) \\{");
    static final Pattern R_FIELD = Pattern.compile("public static (?:final )?int (\\w+) = (\\d+);");
    static final Pattern VALUE = Pattern.compile("<(string|color|dimen|style|bool|integer|string-array|array|declare-styleable)\\s[^>]*?name=\"([^\"]+)\"");
    /**
     * Matches an item whose type comes before its name (groups 1 and 2) or after it (groups 3 and
     * 4).
     */
    static final Pattern ITEM = Pattern.compile("<item\\s[^>]*?type=\"(\\w+)\"[^>]*?name=\"([^\"]+)\"|<item\\s[^>]*?name=\"([^\"]+)\"[^>]*?type=\"(\\w+)\"");
    static final Pattern NEW_ID = Pattern.compile("\"@\\+id/(\\w+)\"");

    /** Writes values/public.xml (and the id declarations it needs) for the res the R classes name. */
    static void pin(Path res) throws IOException {
        // Maps "type/name" to the decimal id, for example "string/app_name" to "2131689500"; a
        // name present in both R files keeps the id of the second file read.
        Map<String, String> ids = new TreeMap<>();
        for (String r : List.of("src/main/java/com/ys/arowana/R.java", "src/main/java/com/ys/common/R.java")) {
            String type = null;
            for (String line : Files.readAllLines(base.resolve(r))) {
                Matcher c = R_CLASS.matcher(line), f = R_FIELD.matcher(line);
                if (c.find()) {
                    type = c.group(1);
                } else if (f.find() && !type.equals("styleable") && !type.equals("attr")) {
                    ids.put(type + "/" + f.group(1), f.group(2));
                }
            }
        }
        Set<String> defined = new TreeSet<>(), newIds = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            // The qualifier is dropped and the name is cut at its first dot, so
            // res/drawable-hdpi/ic_back.9.png gives drawable and ic_back.
            String dir = f.getParent().getFileName().toString().split("-")[0];
            String name = f.getFileName().toString().replaceAll("\\..*$", "");
            // Non-XML files such as images are not read, so their text is empty and they add no
            // ids.
            String text = f.toString().endsWith(".xml") ? Files.readString(f, StandardCharsets.UTF_8) : "";
            if (dir.equals("values")) {
                Matcher m = VALUE.matcher(text);
                while (m.find()) {
                    // The tag names are mapped to the R class names: declare-styleable gives
                    // styleable and string-array gives array.
                    String t = m.group(1).equals("declare-styleable") ? "styleable" : m.group(1).replace("string-array", "array");
                    defined.add(t + "/" + m.group(2));
                }
                m = ITEM.matcher(text);
                while (m.find()) {
                    defined.add(m.group(1) != null ? m.group(1) + "/" + m.group(2) : m.group(4) + "/" + m.group(3));
                }
            } else {
                // A file resource is keyed by its folder type and file name, for example
                // drawable/ic_back.
                defined.add(dir + "/" + name);
            }
            // Every XML file, values included, is scanned for @+id references.
            Matcher m = NEW_ID.matcher(text);
            while (m.find()) {
                newIds.add(m.group(1));
            }
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder idDecl = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Only resources that are both present in the copy and named in the R files get a public
        // entry.
        for (String d : defined) {
            addPublic(pub, d, ids);
        }
        for (String id : newIds) {
            // An id that exists only as an @+id reference also gets an explicit declaration in
            // ids_pinned.xml, but only when the R files give it an id.
            if (!defined.contains("id/" + id) && addPublic(pub, "id/" + id, ids)) {
                idDecl.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            }
        }
        // Both files are written into the copy's values directory, which copyTree always creates,
        // and they replace any files of the same name.
        Files.writeString(res.resolve("values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(res.resolve("values/ids_pinned.xml"), idDecl.append("</resources>\n"));
    }

    static boolean addPublic(StringBuilder pub, String typeName, Map<String, String> ids) {
        // R field names use underscores where resource names have dots, so the style Theme.App is
        // looked up as style/Theme_App; names without an id return false and are left unpinned.
        String id = ids.get(typeName.replace('.', '_'));
        if (id == null) {
            return false;
        }
        String[] tn = typeName.split("/", 2);
        pub.append("    <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1])
                .append("\" id=\"0x").append(Integer.toHexString(Integer.parseInt(id))).append("\"/>\n");
        return true;
    }

    /** R.java for each library package, with its own symbols and the ids of the linked table. */
    static void libraryR() throws IOException {
        Map<String, String> linked = new TreeMap<>();
        for (String line : Files.readAllLines(build.resolve("aapt/R.txt"))) {
            // A line such as "int string app_name 0x7f0f001c" is keyed "string app_name"; the
            // limit of 4 keeps an int[] value such as "{ 0x1, 0x2 }" whole.
            String[] p = line.split(" ", 4);
            linked.put(p[1] + " " + p[2], p[3]);
        }
        Path out = build.resolve("generated-sources/aapt");
        // The output is rebuilt on each run, so a package no longer linked leaves no R class
        // behind.
        deleteTree(out);
        Set<String> written = new TreeSet<>();
        for (Path lib : libraries()) {
            Path txt = lib.resolve("R.txt");
            // A library without an R.txt, or with an empty one, gets no R class.
            if (!Files.exists(txt) || Files.size(txt) == 0) {
                continue;
            }
            Matcher pkg = Pattern.compile("\\spackage=\"([^\"]+)\"")
                    .matcher(Files.readString(lib.resolve("AndroidManifest.xml")).replaceAll("(?s)<!--.*?-->", ""));
            if (!pkg.find()) {
                continue;
            }
            String name = pkg.group(1);
            // When two libraries share a package, only the first in sorted order writes its R
            // class.
            if (!written.add(name)) {
                continue;
            }
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(txt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) {
                    continue;
                }
                // Each library symbol takes the linked value rather than the library's own, and
                // symbols missing from the linked table are left out.
                String value = linked.get(p[1] + " " + p[2]);
                if (value == null) {
                    continue;
                }
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("        public static ")
                        .append(p[0]).append(' ').append(p[2]).append(" = ")
                        .append(p[0].equals("int[]") ? value.replace("{", "new int[] {") : value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + name + ";\n\npublic final class R {\n");
            // The TreeMap writes the nested classes in alphabetical order of type.
            types.forEach((type, fields) -> java.append("    public static final class ").append(type)
                    .append(" {\n").append(fields).append("    }\n"));
            Path file = out.resolve(name.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
        }
    }

    static void unzip(InputStream in, Path into, String skip) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path target = into.resolve(e.getName()).normalize();
                // After normalizing, an entry such as "../x" falls outside into and is skipped, as
                // is the entry named by skip; a null skip skips nothing.
                if (!target.startsWith(into) || e.getName().equals(skip)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    // Files.copy reads the current entry from the zip stream up to its end.
                    Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // With no source tree, an empty copy is still made with its values directory, so pin has
        // somewhere to write.
        if (!Files.isDirectory(from)) {
            Files.createDirectories(to.resolve("values"));
            return;
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(t);
                } else {
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // The copy always has a values directory, even when the source had none.
        Files.createDirectories(to.resolve("values"));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting in reverse puts every path after its own children, so each directory is
            // already empty when it is deleted.
            for (Path f : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) {
                Files.delete(f);
            }
        }
    }
}
