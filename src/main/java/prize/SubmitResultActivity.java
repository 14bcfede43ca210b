/*
 * Shows the outcome after an order is submitted and routes the user onward. onCreate reads ID and
 * TYPE from the intent extras. The order button opens the exchange item detail for TYPE 1 and the
 * prize detail for any other type, passing the id as ORDER_INFO_ID. The home button opens
 * MainActivity, and every button closes this screen.
 */
package prize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;

import prize.activity.ExchangeCommodityDetailActivity;
import prize.activity.PrizeDetailActivity;

public class SubmitResultActivity extends AppCompatActivity {
    ImageView back;
    TextView goOrder;
    TextView goHome;
    private Long id;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_result);

        back = findViewById(R.id.back);
        goOrder = findViewById(R.id.to_order_list);
        goHome = findViewById(R.id.go_home);

        // The intent must carry extras; getLong and getInt return 0 for an absent key. The confirm
        // screen sends TYPE 1 for exchange items and 2 for prizes.
        id = getIntent().getExtras().getLong("ID");
        type = getIntent().getExtras().getInt("TYPE");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        goOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("ORDER_INFO_ID", id);
                    Intent prizeDetail = new Intent(SubmitResultActivity.this, ExchangeCommodityDetailActivity.class);
                    prizeDetail.putExtras(bundle);
                    startActivity(prizeDetail);
                    finish();

                } else {

                    Bundle bundle = new Bundle();
                    bundle.putLong("ORDER_INFO_ID", id);
                    Intent prizeDetail = new Intent(SubmitResultActivity.this, PrizeDetailActivity.class);
                    prizeDetail.putExtras(bundle);
                    startActivity(prizeDetail);
                    finish();
                }
            }
        });

        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gohome = new Intent(SubmitResultActivity.this, MainActivity.class);
                startActivity(gohome);
                finish();
            }
        });

    }

}
