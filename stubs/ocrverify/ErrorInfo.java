// Stands in for the OCR SDK's ocrverify.ErrorInfo (vendor SDK, not served): the error details an ErrorModel
// carries; no caller reads a member of it.
package ocrverify;

public class ErrorInfo {
}
