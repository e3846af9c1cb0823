/*
 * Lists the two supported languages, each holding the code string that is stored and matched.
 */
package app.language;

public enum Language {
    EN("en"),
    RU("ru");

    public final String code;

    private Language(String str) {
        this.code = str;
    }
}
