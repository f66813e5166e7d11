/*
 * Screen-side contract for the lock screen: callers push icon, texts, colour and errors into it,
 * toggle the keypad, read or clear what was entered, and close the screen.
 */
package app.lock.presenter;

import android.graphics.drawable.Drawable;

public interface LockActivityView {
  void showKeypad();

  void hideKeypad();

  void setIcon(Drawable drawable);

  void setTitle(String title);

  void setSubtitle(String subtitle);

  void setTextColor(int colorResId);

  void setErrorText(String text);

  void finishScreen();

  void openAppIntro();

  void setHeading(String heading);

  void setMessage(String message);

  String getInput();

  void clearInput();

  String getEnteredPin();

  void showIntruderNotification(int count);
  
}
