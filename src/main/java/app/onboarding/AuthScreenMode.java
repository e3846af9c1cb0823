/*
 * Three screen modes that ModeSwitchAction writes into its MutableState.
 */
package app.onboarding;

public enum AuthScreenMode {
  Onboarding,
  SignIn,
  SignUp
}
