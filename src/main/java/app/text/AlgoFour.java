package app.text;

/** Parameters of an algorithm whose identifier is hidden (AlgoIds). */
public class AlgoFour extends BlockCoder {
}
