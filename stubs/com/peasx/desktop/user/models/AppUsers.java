// Replacement for the maker's model class AppUsers (not available): a user of the program (waiter); no members are used.
package com.peasx.desktop.user.models;

public class AppUsers {
}
