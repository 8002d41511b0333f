/*
 * Adds nothing to ViewModelUserWork and exists only as another distinct type.
 */
package com.obtetro.coloringbynumber.viewModel

class ViewModelUserWorkAboutCompleteIn : ViewModelUserWork() {


}
