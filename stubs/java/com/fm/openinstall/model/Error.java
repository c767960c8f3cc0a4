// Stand-in for OpenInstall (model.Error): why an install or wake-up query failed; the stand-in reports no failures.
package com.fm.openinstall.model;

public class Error {
}
