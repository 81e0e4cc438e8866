package com.syrovio.app.student.view;

/**
 * The same order for phone contacts (UserPhoneBean is a UserBean).
 */
public class PinyinContacts extends PinyinComparator {
}
