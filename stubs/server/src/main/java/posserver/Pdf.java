/*
 * Stand-in for the app's POS backend server (which can't be had): a minimal PDF 1.4 writer for the
 * report endpoints. Text only, Helvetica and Helvetica-Bold (standard Type 1 fonts, WinAnsiEncoding),
 * A4 landscape pages, left- or right-aligned table columns, and a cross-reference table with the
 * real byte offsets of every object.
 */
package posserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Pdf {

    /** One column of a table: its title, left edge, width and alignment. */
    public static final class Col {
        final String title;
        final float x, width;
        final boolean right;

        public Col(String title, float x, float width, boolean right) {
            this.title = title;
            this.x = x;
            this.width = width;
            this.right = right;
        }
    }

    public static final float PAGE_W = 842, PAGE_H = 595, MARGIN = 36;
    private static final float BOTTOM = 40;

    /** Helvetica advance widths (1/1000 em) of the characters 32..126. */
    private static final int[] HELV = {
            278, 278, 355, 556, 556, 889, 667, 191, 333, 333, 389, 584, 278, 333, 278, 278,
            556, 556, 556, 556, 556, 556, 556, 556, 556, 556, 278, 278, 584, 584, 584, 556,
            1015, 667, 667, 722, 722, 667, 611, 778, 722, 278, 500, 667, 556, 833, 722, 778,
            667, 778, 722, 667, 611, 722, 667, 944, 667, 667, 611, 278, 278, 278, 469, 556,
            333, 556, 556, 500, 556, 556, 278, 556, 556, 222, 222, 500, 222, 833, 556, 556,
            556, 556, 333, 500, 278, 556, 500, 722, 500, 500, 500, 334, 260, 334, 584};

    private final List<StringBuilder> pages = new ArrayList<>();
    private StringBuilder page;
    private float y;
    private final String footer;
    private List<Col> header;

    /** footer: printed at the bottom of every page, followed by the page number. */
    public Pdf(String footer) {
        this.footer = footer == null ? "" : footer;
        newPage();
    }

    private void newPage() {
        page = new StringBuilder();
        pages.add(page);
        y = PAGE_H - MARGIN;
    }

    private void ensure(float h) {
        if (y - h < BOTTOM) {
            newPage();
            if (header != null) headerRow(header);
        }
    }

    /** Width of a text in points at the given size (Helvetica metrics; bold is close enough). */
    public static float width(String s, float size) {
        float w = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            w += (c >= 32 && c <= 126) ? HELV[c - 32] : 556;
        }
        return w * size / 1000f;
    }

    private void text(float x, float yy, String s, float size, boolean bold) {
        page.append("BT /").append(bold ? "F2 " : "F1 ").append(num(size)).append(" Tf ")
                .append(num(x)).append(' ').append(num(yy)).append(" Td (").append(escape(s)).append(") Tj ET\n");
    }

    private void rule(float yy) {
        page.append("0.5 w ").append(num(MARGIN)).append(' ').append(num(yy)).append(" m ")
                .append(num(PAGE_W - MARGIN)).append(' ').append(num(yy)).append(" l S\n");
    }

    /** A heading line in bold. */
    public void title(String s, float size) {
        ensure(size + 6);
        y -= size;
        text(MARGIN, y, fit(s, PAGE_W - 2 * MARGIN, size), size, true);
        y -= 6;
    }

    /** A plain text line. */
    public void line(String s) {
        ensure(13);
        y -= 10;
        text(MARGIN, y, fit(s, PAGE_W - 2 * MARGIN, 9), 9, false);
        y -= 3;
    }

    public void gap(float h) {
        y -= h;
    }

    /** Starts a table: prints the column titles, repeated at the top of each further page. */
    public void table(List<Col> cols) {
        header = cols;
        headerRow(cols);
    }

    public void endTable() {
        header = null;
        y -= 4;
    }

    private void headerRow(List<Col> cols) {
        ensure(20);
        y -= 12;
        cells(cols, titles(cols), true);
        y -= 4;
        rule(y);
        y -= 2;
    }

    private static String[] titles(List<Col> cols) {
        String[] t = new String[cols.size()];
        for (int i = 0; i < t.length; i++) t[i] = cols.get(i).title;
        return t;
    }

    /** One table row; cells beyond the columns are ignored, missing ones left blank. */
    public void row(String... cells) {
        ensure(12);
        y -= 11;
        cells(header, cells, false);
    }

    /** A bold row (totals), ruled above. */
    public void totalRow(String... cells) {
        ensure(16);
        y -= 2;
        rule(y);
        y -= 11;
        cells(header, cells, true);
        y -= 2;
    }

    private void cells(List<Col> cols, String[] cells, boolean bold) {
        for (int i = 0; i < cols.size() && i < cells.length; i++) {
            if (cells[i] == null || cells[i].isEmpty()) continue;
            Col c = cols.get(i);
            String s = fit(cells[i], c.width, 8.5f);
            float x = c.right ? c.x + c.width - width(s, 8.5f) : c.x;
            text(x, y, s, 8.5f, bold);
        }
    }

    /** Cuts a text so that it fits a width, ending it with ".." when cut. */
    static String fit(String s, float w, float size) {
        s = clean(s);
        if (width(s, size) <= w) return s;
        while (s.length() > 0 && width(s + "..", size) > w) s = s.substring(0, s.length() - 1);
        return s + "..";
    }

    /** Keeps what WinAnsiEncoding can show: drops zero-width characters, others outside Latin-1 become '?'. */
    static String clean(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\u200b' || c == '\u200c' || c == '\u200d' || c == '\ufeff') continue;
            if (c == '\t' || c == '\n' || c == '\r') c = ' ';
            b.append((c >= 32 && c <= 126) || (c >= 160 && c <= 255) ? c : '?');
        }
        return b.toString();
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '(' || c == ')' || c == '\\') b.append('\\');
            b.append(c);
        }
        return b.toString();
    }

    private static String num(float f) {
        if (f == Math.rint(f)) return Integer.toString((int) f);
        return String.format(java.util.Locale.ROOT, "%.2f", f);
    }

    /** The finished document. */
    public byte[] bytes() {
        int n = pages.size();
        // Objects: 1 catalog, 2 pages, 3 font, 4 bold font, 5 info, then a page and its content per page.
        int count = 5 + 2 * n;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long[] offsets = new long[count + 1];
        write(out, "%PDF-1.4\n");
        out.write(0x25);
        out.write(0xE2);
        out.write(0xE3);
        out.write(0xCF);
        out.write(0xD3);
        out.write('\n');

        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(6 + 2 * i).append(" 0 R ");

        offsets[1] = out.size();
        write(out, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        offsets[2] = out.size();
        write(out, "2 0 obj\n<< /Type /Pages /Kids [ " + kids + "] /Count " + n + " >>\nendobj\n");
        offsets[3] = out.size();
        write(out, "3 0 obj\n<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>\nendobj\n");
        offsets[4] = out.size();
        write(out, "4 0 obj\n<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>\nendobj\n");
        offsets[5] = out.size();
        write(out, "5 0 obj\n<< /Producer (POS stand-in server) >>\nendobj\n");
        for (int i = 0; i < n; i++) {
            int pageObj = 6 + 2 * i, contentObj = pageObj + 1;
            StringBuilder c = new StringBuilder(pages.get(i));
            String foot = clean(footer + "  -  Page " + (i + 1) + " of " + n);
            c.append("BT /F1 8 Tf ").append(num(MARGIN)).append(" 20 Td (").append(escape(foot)).append(") Tj ET\n");
            byte[] content = c.toString().getBytes(StandardCharsets.ISO_8859_1);
            offsets[pageObj] = out.size();
            write(out, pageObj + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + num(PAGE_W) + " " + num(PAGE_H)
                    + "] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents " + contentObj + " 0 R >>\nendobj\n");
            offsets[contentObj] = out.size();
            write(out, contentObj + " 0 obj\n<< /Length " + content.length + " >>\nstream\n");
            out.write(content, 0, content.length);
            write(out, "\nendstream\nendobj\n");
        }
        long xref = out.size();
        StringBuilder x = new StringBuilder();
        x.append("xref\n0 ").append(count + 1).append('\n');
        x.append("0000000000 65535 f \n");
        for (int i = 1; i <= count; i++) x.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offsets[i]));
        x.append("trailer\n<< /Size ").append(count + 1).append(" /Root 1 0 R /Info 5 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
