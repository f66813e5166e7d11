/*
 * View contract the presenter drives: getters supply the PIN, pattern and recovery entries, and
 * the other methods clear input, report results or close the screen.
 */
package app.lock2;

public interface LockScreenView
{
    void clearInputs();
    
    void clearPinInput();
    
    void finish();
    
    void finishPatternSetup();
    
    void finishSetup();
    
    String getConfirmPattern();
    
    String getConfirmPin();
    
    String getPattern();
    
    String getPin();
    
    String getRecoveryAnswer();
    
    String getRecoveryEmail();
    
    void showLoading();
    
    void showPatternError();
    
    void showPinSuccess();
}
