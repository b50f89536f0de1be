/*
 * Shows a list of words in a RecyclerView. Each row pairs a word with its translation and has two
 * buttons that speak them aloud. Rows read shared static state from MyDictionary_Activity: the two
 * speech engines, gujaratiAvailable, translateMode and dictionaryLoader, whose getTranslation
 * fills the second text. getSectionTitle supplies the upper-cased first letter for the fast-scroll
 * section bubble.
 */
package app.dictionary;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.zendarix.all.MyDictionary_Activity;
import com.zendarix.all.R;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordViewHolder> implements SectionTitleProvider {

    ListActionListener listener;
    private final String[] words;
    Context context;


    public WordListAdapter(Context context, String[] words) {
        this.context = context;
        this.words = words;
    }

    private String getWord(int position) {
        return this.words[position];
    }

    @Override
    public String getSectionTitle(int position) {
        // Each word must be non-empty, since substring(0, 1) throws on an empty string; "apple"
        // gives "A".
        return getWord(position).substring(0, 1).toUpperCase();
    }

    @Override
    public int getItemCount() {
        return words.length;
    }

    @Override
    public void onBindViewHolder(final WordViewHolder holder, final int position) {
        bindWordViews(holder, position);
    }

    public void bindWordViews(final WordViewHolder holder, final int position) {
        // Listeners are set again on every bind because holders are reused for other positions.
        holder.speakerButton.setClickable(true);
        holder.speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read from the row's view at click time, so it speaks whatever the
                // reused row shows now. A click while the engine is speaking is ignored, and
                // QUEUE_FLUSH drops any queued speech.
                if (!MyDictionary_Activity.englishSpeech.isSpeaking())
                    MyDictionary_Activity.englishSpeech.speak(holder.wordView.getText().toString().trim(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        holder.translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When gujaratiAvailable is false the click shows a toast instead of speaking.
                if (MyDictionary_Activity.gujaratiAvailable) {
                    if (!MyDictionary_Activity.gujaratiSpeech.isSpeaking())
                        MyDictionary_Activity.gujaratiSpeech.speak(holder.translationView.getText().toString().trim(), TextToSpeech.QUEUE_FLUSH, null);
                } else
                    Toast.makeText(context, context.getResources().getString(R.string.language_not_available), Toast.LENGTH_SHORT).show();
            }
        });

        // In translate mode the two views swap: the list entry goes in translationView and its
        // lookup result in wordView, so each button speaks the other text. For entry x, normal
        // mode puts x in wordView and getTranslation(x) in translationView.
        if (!MyDictionary_Activity.translateMode) {
            holder.wordView.setText(words[position]);
            holder.translationView.setText(MyDictionary_Activity.dictionaryLoader.getTranslation(words[position]));
        } else {
            holder.translationView.setText(words[position]);
            holder.wordView.setText(MyDictionary_Activity.dictionaryLoader.getTranslation(words[position]));
        }

        holder.speakerButton.setVisibility(View.VISIBLE);

    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dictionary_list_word, parent, false);
        return new WordViewHolder(view);
    }

    public void setListener(ListActionListener listener) {
        this.listener = listener;
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {

        TextView wordView;
        TextView translationView;
        private final ImageView speakerButton;
        private final ImageView translateButton;

        /**
         * Looks up the four row views once per inflated row so each bind reuses them.
         */
        public WordViewHolder(View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.words);
            translationView = itemView.findViewById(R.id.translationText);
            speakerButton = itemView.findViewById(R.id.words_speaker);
            translateButton = itemView.findViewById(R.id.words_translation);
        }
    }
}
