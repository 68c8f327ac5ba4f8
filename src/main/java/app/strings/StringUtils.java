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
        return content.get(runningSum);
    }
    public static String appendViewText(RecyclerView start,StringBuilder builder) {
        builder.append(start);
        return builder.toString();
    }
    public static void appendSimpleName(Class ends,StringBuilder builder,String append){
        builder.append(ends.getSimpleName());
        builder.append(append);
    }

    /*--------------------------------------------------------------- string ---------------------------------------*/
    public static String concatWithInt(String start,int ends) {
        return start+ends;
    }

    public static String concatWithObject(String start,Fragment ends,String end) {
        return start+ends+end;
    }
    public static String concat(String start,String ends) {
        return start+ends;
    }

    public static String concatThree(String start,String appended,String ends) {
        return start+appended+ends;
    }

    /**
     * Appends to the caller's builder in place and returns its whole content.
     */
    public static String appendTwo(StringBuilder builder,String append,String append2){
        builder.append(append);
        builder.append(append2);
        return builder.toString();
    }

    /**
     * Appends in place like appendTwo, with three parts.
     */
    public static String appendThree(StringBuilder builder,String append,String append2,String append3){
        builder.append(append);
        builder.append(append2);
        builder.append(append3);
        return builder.toString();
    }
    /*--------------------------------------------------------------- xml pull parser ---------------------------------------*/
    public static String appendParserPosition(XmlPullParser appendedThing,StringBuilder start,String append) {
        // Mutates the passed builder, then returns its full text.
        start.append(appendedThing.getPositionDescription());
        start.append(append);
        return start.toString();
    }
  /**
   * Seeds a new builder with the text. With appendTwo it grows a string, e.g.
   * appendTwo(newBuilder("A, "), "B", ", ") gives "A, B, ".
   */
  public static StringBuilder newBuilder(String append) {
        StringBuilder builder = new StringBuilder();
        builder.append(append);
        return builder;
    }
}
