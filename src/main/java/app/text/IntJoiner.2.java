package app.text;

public class IntJoiner {

    public static String join(int a, int b, int c){
        String format = "";
        return TextFormatter.format(format,a,b,c);
    }

}
