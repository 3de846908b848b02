package app.text;

import com.nsoftware.ipworks3ds.sdk.event.RuntimeErrorEvent;

/**
 * An event that provides error information.
 *
 */
public class ErrorEventInfo implements RuntimeErrorEvent {

  public final String errorCode;

  public final String errorMessage;

  public ErrorEventInfo (CauseException e) {
    // The numeric code becomes its decimal string, so both constructors expose a String.
    errorCode = TextUtil.builder("").append(e.code).toString();
    errorMessage = e.getMessage();
  }

  /**
   * Both values are stored as given, null included.
   */
  public ErrorEventInfo (String code,String message) {
    errorCode = code;
    errorMessage = message;
  }

  /**
   * @return The error code.
   */
  @Override
  public String getErrorCode () {
    return errorCode;
  }

  /**
   * @return The error message.
   */
  @Override
  public String getErrorMessage () {
    return errorMessage;
  }

}
