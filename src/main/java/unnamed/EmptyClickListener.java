/*
 * Click handler whose onClick ignores every click.
 */
package unnamed;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		
	}

}
