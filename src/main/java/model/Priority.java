/*
 * Priority of stored events.
 */
package model;

public enum Priority {
    DEFAULT, LOW, HIGH
}
