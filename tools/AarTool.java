import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper for a Maven-only Android build (run with `java AarTool.java ...`, JDK 11+).
 *   unpack AAR_FILES_DIR OUT_DIR
 *       unzips every *.aar into OUT_DIR/<file name without .aar>/ (skipped when already newer).
 *   rclasses APP_R_TXT AAR_ROOT OUT_DIR APP_PACKAGE
 *       writes one small R.java per AAR package, as the Android Gradle plugin does: the names
 *       come from the AAR's R.txt, the ids from the app's R.txt (aapt2 link --output-text-symbols).
 */
public class AarTool {
  public static void main(String[] a) throws IOException {
    if (a[0].equals("unpack")) unpack(Path.of(a[1]), Path.of(a[2]));
    else if (a[0].equals("rclasses")) rclasses(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), a[4]);
    else throw new IllegalArgumentException(a[0]);
  }

  static void unpack(Path aars, Path out) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    int n = 0;
    for (Path aar : files) {
      Path dir = out.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      Path stamp = dir.resolve(".unpacked");
      if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
      try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          Path t = dir.resolve(e.getName()).normalize();
          if (!t.startsWith(dir)) throw new IOException("bad entry " + e.getName());
          if (e.isDirectory()) { Files.createDirectories(t); continue; }
          Files.createDirectories(t.getParent());
          Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      Files.createDirectories(dir.resolve("res"));   // aapt2 compile --dir wants it even when empty
      inlineMacros(dir.resolve("res"));
      Files.writeString(stamp, "");
      n++;
    }
    System.out.println("AarTool: unpacked " + n + " of " + files.size() + " AARs");
  }

  /**
   * Debian's aapt2 (Android 10) knows no <macro> resources (material 1.9+ has ~375 of them):
   * replace every @macro/NAME by its value and drop the <macro> elements, as newer aapt2 does.
   */
  static void inlineMacros(Path res) throws IOException {
    Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) { xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    for (Path p : xml) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = def.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2));
    }
    if (macros.isEmpty()) return;
    Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (Path p : xml) {
      String s = Files.readString(p);
      String t = use.matcher(def.matcher(s).replaceAll("")).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      if (!t.equals(s)) Files.writeString(p, t);
    }
    System.out.println("AarTool: inlined " + macros.size() + " <macro> resources in " + res.getParent().getFileName());
  }

  static void rclasses(Path appRtxt, Path aarRoot, Path outDir, String appPackage) throws IOException {
    Map<String, String[]> app = new HashMap<>();           // "type name" -> {int|int[], type, name, value}
    for (String l : Files.readAllLines(appRtxt)) {
      String[] p = l.split(" ", 4);
      if (p.length == 4) app.put(p[1] + " " + p[2], p);
    }
    Pattern pkgRe = Pattern.compile("package=\"([^\"]+)\"");
    Map<String, TreeMap<String, TreeMap<String, String[]>>> byPkg = new TreeMap<>();
    List<Path> dirs;
    try (Stream<Path> s = Files.list(aarRoot)) { dirs = s.sorted().collect(Collectors.toList()); }
    for (Path d : dirs) {
      Path rtxt = d.resolve("R.txt"), man = d.resolve("AndroidManifest.xml");
      if (!Files.isRegularFile(rtxt) || !Files.isRegularFile(man)) continue;
      Matcher m = pkgRe.matcher(Files.readString(man));
      if (!m.find() || m.group(1).equals(appPackage)) continue;
      var types = byPkg.computeIfAbsent(m.group(1), k -> new TreeMap<>());
      int missing = 0;
      for (String l : Files.readAllLines(rtxt)) {
        String[] p = l.split(" ", 4);
        if (p.length < 3) continue;
        String[] s = app.get(p[1] + " " + p[2]);
        if (s == null) { missing++; continue; }
        types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], s);
      }
      // an AAR's R.txt also lists what its dependencies had when it was built; newer versions drop some
      if (missing > 0) System.out.println("AarTool: " + m.group(1) + ": " + missing + " names of its R.txt are not in the linked resources, left out");
    }
    for (var e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String[] s : t.getValue().values()) {
          String v = s[0].equals("int[]") ? "{" + s[3].replaceAll("^\\{|\\}$", "").trim() + "}" : s[3];
          sb.append("    public static final ").append(s[0]).append(' ').append(s[2]).append(" = ").append(v).append(";\n");
        }
        sb.append("  }\n");
      }
      Path out = outDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n").toString());
    }
    System.out.println("AarTool: wrote R.java for " + byPkg.size() + " library packages");
  }
}
