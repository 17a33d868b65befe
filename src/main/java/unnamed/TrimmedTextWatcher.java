/*
 * Watches the search bar and compares its trimmed text before and after each edit, starting a
 * keyword search for real changes and showing history when the box is cleared.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class TrimmedTextWatcher implements TextWatcher
{
    private String currentText;
    private String previousText;

    private final SearchFragment host;


    public TrimmedTextWatcher( SearchFragment host )
    {
        this.host = host;
    }


    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after )
    {
        // 1. 获取更改前的内容text。
        previousText = SearchFragment.getSearchBar( host ).getText().toString().trim();
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count )
    {
    }

    @Override
    public void afterTextChanged( Editable editable )
    {
        currentText = SearchFragment.getSearchBar( host ).getText().toString().trim();
        // Only a changed, non-empty trimmed text searches: "ab" to "ab " trims to the same text
        // and does nothing, "ab" to "abc" searches "abc", and an empty box refreshes history.
        if( !currentText.equals( previousText ) && !TextUtils.isEmpty( currentText ) )
        {
            host.onKeywordInput( currentText );
        }
        else if( TextUtils.isEmpty( currentText ) )
        {
            SearchFragment.refreshHistory( host );
        }
    }
}
