/*
 * Declares an empty view-model class with no fields or behaviour.
 */
package com.example.administrator.policemap.viewModel;

public class AppUIViewModel {
}
