package app.core;

import android.app.Activity;

/**
 * FormValidator's static validators under another name (FormValidator stays final, as screens
 * build it as a watcher, so this class hands each call on to it). pinMatch and flagOk are the
 * flags that screens set and read through this name.
 */
public final class FieldValidator {
    public static boolean pinMatch;
    public static boolean flagOk;

    private FieldValidator() {
    }

    public static boolean allNonBlank(String... fields) {
        return FormValidator.allNonBlank(fields);
    }

    public static boolean areAllFieldsFilled(String... fields) {
        return FormValidator.areAllFieldsFilled(fields);
    }

    public static boolean checkAmountPositive(Activity a, String amount, String errorType) {
        return FormValidator.checkAmountPositive(a, amount, errorType);
    }

    public static boolean checkBalance(Activity a, String currentBal, String amountToTransfer) {
        return FormValidator.checkBalance(a, currentBal, amountToTransfer);
    }

    public static boolean checkCardPinMatch(String oldPinNo, String newPinNo, String confNewPinNo, TimedActivity a) {
        return FormValidator.checkCardPinMatch(oldPinNo, newPinNo, confNewPinNo, a);
    }

    public static boolean checkCurrentDates(String[] dateArray, boolean flag, String pattern, Activity a) {
        return FormValidator.checkCurrentDates(dateArray, flag, pattern, a);
    }

    public static boolean checkFieldsUnchanged(String[] newArray, String[] confNewArray, String[] typeArray, HostActivity a) {
        return FormValidator.checkFieldsUnchanged(newArray, confNewArray, typeArray, a);
    }

    public static boolean checkMPinMatch(String oldPinNo, String newPinNo, String confNewPinNo, TimedActivity a) {
        return FormValidator.checkMPinMatch(oldPinNo, newPinNo, confNewPinNo, a);
    }

    public static boolean checkNumericRange(String amount, String minAmount, String maxAmount, String errorText, boolean checkMinimum, TimedActivity a) {
        return FormValidator.checkNumericRange(amount, minAmount, maxAmount, errorText, checkMinimum, a);
    }

    public static boolean checkPasswordMatch(String oldPassword, String newPassword, String confNewPassword, TimedActivity a) {
        return FormValidator.checkPasswordMatch(oldPassword, newPassword, confNewPassword, a);
    }

    public static boolean checkPinMatch(String oldPinNo, String newPinNo, BaseActivity a) {
        return FormValidator.checkPinMatch(oldPinNo, newPinNo, a);
    }

    public static boolean checkTPinMatch(String oldPinNo, String newPinNo, String confNewPinNo, TimedActivity a) {
        return FormValidator.checkTPinMatch(oldPinNo, newPinNo, confNewPinNo, a);
    }

    public static boolean hasDuplicateAnswers(String[] fields, BaseActivity a) {
        return FormValidator.hasDuplicateAnswers(fields, a);
    }

    public static boolean isBlank(String field) {
        return FormValidator.isBlank(field);
    }

    public static void showFieldError(Activity a, String key, String arg) {
        FormValidator.showFieldError(a, key, arg);
    }

    public static boolean validateFields(String[] fields, String[] types, int[] minArray, int[] maxArray, boolean[] checkLengthFlags, boolean[] skipZero, Activity a) {
        return FormValidator.validateFields(fields, types, minArray, maxArray, checkLengthFlags, skipZero, a);
    }

    public static boolean hasEmptyField(String... fields) {
        return FormValidator.hasEmptyField(fields);
    }

    public static boolean hasEmptyFields(String... fields) {
        return FormValidator.hasEmptyFields(fields);
    }

    public static boolean checkEmptyFields(String... fields) {
        return FormValidator.checkEmptyFields(fields);
    }

    public static boolean isSameValue(String[] newArray, String[] confNewArray, String[] typeArray, HostActivity a) {
        return FormValidator.isSameValue(newArray, confNewArray, typeArray, a);
    }
}
