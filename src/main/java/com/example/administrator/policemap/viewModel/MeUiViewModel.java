/*
 * Declares an empty class that has no fields or methods.
 */
package com.example.administrator.policemap.viewModel;

public class MeUiViewModel {
}
