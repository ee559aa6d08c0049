/*
 * Pretty-prints a JSON string in one pass without parsing it. Each opening bracket is followed by
 * a line break and one more tab of indent, each closing bracket goes on its own line one level
 * out, and commas end the line. Quotes are not tracked, so brackets and commas inside string
 * values are formatted too; only a comma right after a backslash stays inline. Null or empty input
 * returns "".
 */
package com.dorbevo.network.base.core;

public class JsonUtil {
    public static String format(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            // For example, {"a":1,"b":[2]} becomes the lines {, \t"a":1,, \t"b":[, \t\t2, \t] and
            // }.
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }
}
