/*
 * Static helpers that build strings in two ways: plain Java concatenation, or appending to a
 * StringBuilder the caller passes in and returning all of its text. The builder methods change the
 * builder they are given, so the caller keeps seeing the appended text afterwards. newBuilder
 * starts such a chain from a seed string, as in appendTwo(newBuilder(desc), ...).
 */
package app.strings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/*Shared string building helpers*/
public class StringUtils {

    /**
     * Returns the item at runningSum, not at pos.
     */
    public static Object getListItem(Enum<?> orientation, int pos, List content, int runningSum) {
        // When runningSum is negative or not below content.size(), List.get throws
        // IndexOutOfBoundsException.
        return content.get(runningSum);
    }
    public static String appendViewText(RecyclerView view,StringBuilder builder) {
        // The view is appended through its toString form. The result is the whole builder, not
        // only the new part.
        builder.append(view);
        return builder.toString();
    }
    public static void appendSimpleName(Class type,StringBuilder builder,String append){
        builder.append(type.getSimpleName());
        builder.append(append);
    }

    /*--------------------------------------------------------------- string ---------------------------------------*/
    public static String concatWithInt(String start,int value) {
        // The int is written in decimal, so ("Page ", 3) gives "Page 3".
        return start+value;
    }

    public static String concatWithObject(String start,Fragment fragment,String end) {
        return start+fragment+end;
    }
    public static String concat(String start,String end) {
        return start+end;
    }

    public static String concatThree(String start,String middle,String end) {
        return start+middle+end;
    }

    public static String appendTwo(StringBuilder builder,String append,String append2){
        builder.append(append);
        builder.append(append2);
        // Any text already in the builder is kept: a builder holding "a" with ("b", ", ") returns
        // "ab, ".
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder,String append,String append2,String append3){
        builder.append(append);
        builder.append(append2);
        builder.append(append3);
        return builder.toString();
    }
    /*--------------------------------------------------------------- xml pull parser ---------------------------------------*/
    public static String appendParserPosition(XmlPullParser parser,StringBuilder builder,String append) {
        builder.append(parser.getPositionDescription());
        builder.append(append);
        return builder.toString();
    }
  public static StringBuilder newBuilder(String append) {
        StringBuilder builder = new StringBuilder();
        builder.append(append);
        // The builder is returned rather than a String, so more appends can follow.
        return builder;
    }
}
