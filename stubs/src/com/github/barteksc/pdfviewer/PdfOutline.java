// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), whose outline comes from native
// pdfium: reads a PDF's document outline (bookmarks) from the file itself. It follows the catalog's
// /Outlines through /First and /Next, each entry's /Title and its /Dest (or /A /D) page, and the
// page order of the /Pages tree. Objects inside compressed object streams are not read: such a
// file gives no bookmarks.
package com.github.barteksc.pdfviewer;

import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PdfOutline {

    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+(\\d+)\\s+obj\\b(.*?)endobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");

    private final Map<Integer, String> objects = new HashMap<>();
    private final List<Integer> pages = new ArrayList<>();

    private PdfOutline(String text) {
        Matcher m = OBJECT.matcher(text);
        while (m.find()) {
            String body = m.group(3);
            int stream = body.indexOf("stream");
            objects.put(Integer.parseInt(m.group(1)), stream >= 0 ? body.substring(0, stream) : body);
        }
    }

    /** The bookmarks of file, nested as in the outline; none when it has no readable outline. */
    static List<PdfDocument.Bookmark> read(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            PdfOutline pdf = new PdfOutline(text);
            String catalog = null;
            for (String body : pdf.objects.values()) {
                if (body.matches("(?s).*/Type\\s*/Catalog\\b.*")) catalog = body;
            }
            if (catalog == null) return new ArrayList<>();
            pdf.collectPages(pdf.ref(catalog, "Pages"), new HashSet<>());
            String outlines = pdf.objects.get(pdf.ref(catalog, "Outlines"));
            return outlines == null ? new ArrayList<>() : pdf.entries(pdf.ref(outlines, "First"), new HashSet<>());
        } catch (IOException | RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private List<PdfDocument.Bookmark> entries(Integer first, Set<Integer> seen) {
        List<PdfDocument.Bookmark> out = new ArrayList<>();
        for (Integer id = first; id != null && seen.add(id); ) {
            String body = objects.get(id);
            if (body == null) break;
            PdfDocument.Bookmark b = new PdfDocument.Bookmark(title(body), page(body));
            b.getChildren().addAll(entries(ref(body, "First"), seen));
            out.add(b);
            id = ref(body, "Next");
        }
        return out;
    }

    private void collectPages(Integer id, Set<Integer> seen) {
        String body = id == null || !seen.add(id) ? null : objects.get(id);
        if (body == null) return;
        if (body.matches("(?s).*/Type\\s*/Pages\\b.*")) {
            Matcher kids = Pattern.compile("/Kids\\s*\\[(.*?)]", Pattern.DOTALL).matcher(body);
            if (!kids.find()) return;
            Matcher r = REF.matcher(kids.group(1));
            while (r.find()) collectPages(Integer.parseInt(r.group(1)), seen);
        } else {
            pages.add(id);
        }
    }

    /** The page index of the entry's destination (/Dest or the /D of a GoTo action), else 0. */
    private long page(String body) {
        Matcher d = Pattern.compile("/(?:Dest|D)\\s*\\[\\s*(\\d+)\\s+\\d+\\s+R").matcher(body);
        if (!d.find()) return 0;
        int index = pages.indexOf(Integer.parseInt(d.group(1)));
        return Math.max(index, 0);
    }

    /** The /Title literal string, with its escapes undone (UTF-16 when it starts with a BOM). */
    private static String title(String body) {
        int at = body.indexOf("/Title");
        if (at < 0) return "";
        int open = body.indexOf('(', at);
        if (open < 0) return "";
        StringBuilder raw = new StringBuilder();
        int depth = 0;
        for (int i = open + 1; i < body.length(); i++) {
            char c = body.charAt(i);
            if (c == '\\' && i + 1 < body.length()) {
                char n = body.charAt(++i);
                if (n >= '0' && n <= '7') {
                    int end = i;
                    while (end < Math.min(i + 3, body.length()) && body.charAt(end) >= '0' && body.charAt(end) <= '7') end++;
                    raw.append((char) Integer.parseInt(body.substring(i, end), 8));
                    i = end - 1;
                } else {
                    raw.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 't' ? '\t' : n);
                }
            } else if (c == '(') {
                depth++;
                raw.append(c);
            } else if (c == ')') {
                if (depth-- == 0) break;
                raw.append(c);
            } else {
                raw.append(c);
            }
        }
        byte[] bytes = raw.toString().getBytes(StandardCharsets.ISO_8859_1);
        if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF) {
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16BE);
        }
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    private Integer ref(String body, String key) {
        Matcher m = Pattern.compile("/" + key + "\\s+(\\d+)\\s+\\d+\\s+R").matcher(body);
        return m.find() ? Integer.valueOf(m.group(1)) : null;
    }

    /** The number of pages in the /Pages tree. */
    static int pageCount(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            PdfOutline pdf = new PdfOutline(text);
            for (String body : pdf.objects.values()) {
                if (body.matches("(?s).*/Type\\s*/Catalog\\b.*")) pdf.collectPages(pdf.ref(body, "Pages"), new HashSet<>());
            }
            return pdf.pages.size();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
