/*
 * Tells SiteViewModel.execute whether a failure keeps its exception message (ACTION) or drops it.
 */
package model;

public enum TaskType { RESULT, ACTION }
