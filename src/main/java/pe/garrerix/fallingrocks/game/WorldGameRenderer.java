/*
 * Draws each frame of the game world through a libGDX SpriteBatch and an orthographic camera 4.5
 * by 8 world units in size. render updates the camera and draws a scrolling background with
 * blending off. It then draws blocks, the ball, coins and orbs with blending on, all read from the
 * shared WorldGame. The background stage is picked from the world's orbCounter2 and orbCounter3,
 * and each stage moves stacked image layers by lowering per-layer counters in fixed steps while
 * the world is running. When a counter enters a small window around zero, the next layer is placed
 * below it; block textures follow the same counters, and resetPositionY puts them all back to
 * their start values.
 */
package pe.garrerix.fallingrocks.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;

import pe.garrerix.fallingrocks.Assets;
import pe.garrerix.fallingrocks.objects.Ball;
import pe.garrerix.fallingrocks.objects.Block;
import pe.garrerix.fallingrocks.objects.Coin;
import pe.garrerix.fallingrocks.objects.Orb;
import pe.garrerix.fallingrocks.screens.Screens;

public class WorldGameRenderer {

    /**
     * Size of the camera view in world units; every sprite is placed in these units, so a block 4
     * wide spans most of the 4.5-wide view.
     */
    final float WIDTH = 4.5f;
    final float HEIGHT = 8f;

    /**
     * Pixel size of the ball's current key frame, overwritten on every drawBall call before it is
     * used.
     */
    int width = 0;
    int height = 0;
    /**
     * Degrees added to or taken from angle on each running frame, set only through setRotation.
     */
    float rotation = 0;
    /**
     * Accumulated ball rotation in degrees; it is kept while the world is not running, so the ball
     * holds its last tilt.
     */
    float angle = 0; //Angulo inicial

    OrthographicCamera oCam;
    SpriteBatch spriteBatch;

    /**
     * Necesitamos tener la informacion del objeto World para poder poder coleccionar los objetos e
     * iterarlo en el metodo draw de cada renderizador
     */
    WorldGame oWorld;

    /**
     * Control de tipo de multiplicador
     */
    int multiplyType;
    /**
     * Taken from Screens according to multiplyType and multiplied by the viewport world height to
     * size tablet background layers and to place their next layer.
     */
    float multiplyNumber;

    //Constante de velocidad del background/////////////
    static final float positionChange = 0.004f;
    public float positionYCounter = 1.42f;

    //Cielo1
    public float positionYCounterCielo1 = 1.42f;
    /**
     * Follow-on layers start at 24, which with the sky's ×8 draw scale puts them at y = -192, far
     * below the view, until the layer above hands off and moves them into place.
     */
    public float positionYCounterCielo2 = 24f;

    //Tierra1
    public float positionYCounterTierra1 = 1.42f;
    public float positionYCounterTierra2 = 24f;
    public float positionYCounterTierra3 = 24f;

    //Inferno1
    public float positionYCounterinferno1 = 1.42f;
    public float positionYCounterinferno2 = 24f;
    public float positionYCounterinferno3 = 24f;
    public float positionYCounterinferno4 = 24f;
    public float positionYCounterinferno5 = 24f;

    /**
     * Faster step used by the earth and inferno stages until their first layer scrolls to zero;
     * 0.0075 against the normal 0.004 nearly doubles the speed during the change of stage.
     */
    static final float positionChangeTransition = 0.0075f;

    /**
     * Control de tiempo: cada vez que el timer llega a 0 se le suma timer_t,
     * asi el fondo avanza en pasos fijos independientes del deltaTime.
     */
    float timer_t = 0.01666666f, timer = 0.01666666f;
    //////////////////////////////////////////////

    //Displays de debug
    Box2DDebugRenderer rendererBox;

    //Transicion Tierra1
    boolean transitionTierra1 = false;

    //Transicion Inferno1
    boolean transitionInferno1 = false;

    public WorldGameRenderer(SpriteBatch batch, WorldGame oWorld) {


        //Corto/largo para landscape, ancho/altura para portrait - Conversion para pintar en el juego
        oCam = new OrthographicCamera(WIDTH, HEIGHT);
        // Centring the camera at half width and half height puts world (0,0) at the bottom-left
        // corner, so the visible x runs 0 to 4.5 and y runs 0 to 8.
        oCam.position.set(WIDTH / 2f, HEIGHT / 2f, 0);

        spriteBatch = batch; //Se setea para poder dibujar en las posiciones respecto a Box2D
        this.oWorld = oWorld;

        //////////////CONTROL DE MULTIPLIER TYPE////////////////////////
        multiplyType = Screens.multiplyType; //Tabla 1 - Celular 0

        // Tablets use MULTIPLY_TABLET and keep the 1.42 start values; any other multiplyType
        // counts as phone and starts the sky at 1.022 and the first earth and inferno layers at
        // 2.22.
        if(multiplyType==1){
            multiplyNumber = Screens.MULTIPLY_TABLET;
        }else{
            multiplyNumber = Screens.MULTIPLY_PHONE;
            positionYCounter = 1.022f;
            positionYCounterCielo1 = 1.022f;
            positionYCounterTierra1 = 2.22f;
            positionYCounterinferno1 = 2.22f;
        }

        rendererBox  = new Box2DDebugRenderer();

    }

    /**
     * Order matters: the opaque background goes first with blending off, and every later sprite
     * goes on top with blending on so its transparent pixels show the background.
     */
    public void render(float deltaTime) {

        //Se actualiza la vista
        oCam.update();

        spriteBatch.setProjectionMatrix(oCam.combined);
        spriteBatch.begin();

        spriteBatch.disableBlending();
        drawBackground(deltaTime);

        spriteBatch.enableBlending(); //Para las imagenes con transparencia
        drawBlocks(deltaTime);
        drawBall(deltaTime);
        drawCoin(deltaTime);
        drawOrb(deltaTime);

        spriteBatch.end();
    }

    ///////////////////NIVELES/////////////////////

    private void drawStaticBackground(float deltaTime) {

        // Draws the first sky image fixed at the origin, 4.5 wide and 16 tall, with no scrolling.
        spriteBatch.draw(Assets.cielo1, 0, 0, WIDTH, 16f);

    }

    private void drawBall(float deltaTime) {

        // Any exception while reading or drawing the ball is printed and swallowed, so coins and
        // orbs are still drawn and spriteBatch.end still runs.
        try {

            //Obtenemos el objeto creado previamente
            Ball oBall = oWorld.oBall;

            //Controlar el giro de la bola, de manera que gire para donde se mueva
            TextureRegion keyFrame;


            //Frame del keyFrame
            if (oBall.state == Ball.STATE_NORMAL) {
                //En caso de estar normal debe ser en replay
                keyFrame = Assets.ball.getKeyFrame(oBall.stateTime, true);
            }else {
                //En caso de morir no debe repetirse la animacion
                keyFrame = Assets.ball.getKeyFrame(oBall.stateTime, false);

            }

            // Pixels become world units by dividing by 170; the x, y and origin use half of that
            // (divide by 340), so the frame is centred on the ball position and spins about its
            // centre. An 85-pixel frame is 0.5 units wide and starts 0.25 left of position.x.
            width = keyFrame.getRegionWidth();
            height = keyFrame.getRegionHeight();

            // The angle changes only while the world is running, so in any other state the ball is
            // drawn at its frozen angle.
            if(oWorld.state==WorldGame.STATE_RUNNING){

                if(oBall.stateRotation==Ball.ROTATION_RIGHT){

                    // angle changes once per drawn frame rather than per second, so spin speed
                    // follows the frame rate; subtracting turns the sprite clockwise in libGDX,
                    // and the left case adds to turn it the other way.
                    spriteBatch.draw(keyFrame, (oBall.position.x) - width/340f, (oBall.position.y) - height/340f, width/340f, height/340f, width/170f, height/170f, 1, 1, angle-=rotation );


                }else if(oBall.stateRotation==Ball.ROTATION_LEFT){

                    spriteBatch.draw(keyFrame, (oBall.position.x) - width/340f, (oBall.position.y) - height/340f, width/340f, height/340f, width/170f, height/170f, 1, 1, angle+=rotation );

                }else{

                    spriteBatch.draw(keyFrame, (oBall.position.x) - width/340f, (oBall.position.y) - height/340f, width/340f, height/340f, width/170f, height/170f, 1, 1, angle );

                }

            }else{

                spriteBatch.draw(keyFrame, (oBall.position.x) - width/340f, (oBall.position.y) - height/340f, width/340f, height/340f, width/170f, height/170f, 1, 1, angle );

            }

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Stores the given value plus 4.35 as the per-frame step, so setRotation(0) still spins the
     * ball 4.35 degrees per frame while it turns left or right.
     */
    public void setRotation(float rotation) {

        this.rotation = rotation + 4.35f; //rotacion real

    }

    private void drawCoin(float deltaTime) {

        for(Coin oCoin: oWorld.arrCoins) {

            // Each coin is a 0.4 by 0.4 square centred on its position.
            spriteBatch.draw(Assets.coin, oCoin.position.x - 0.2f, oCoin.position.y - 0.2f, 2f/5f , 2f/5f);

        }

    }

    private void drawOrb(float deltaTime) {

        for(Orb oOrb: oWorld.arrOrbes) {


            //Orbe 2 Tierra
            if(oOrb.tipo == Orb.ORBE_2){
                // Only ORBE_2 and ORBE_3 have an image, and an orb of any other tipo is skipped.
                // Both images are 0.85 wide and 0.685 tall (137 px halved, over 100), shifted
                // 0.435 left and 0.28 down from the position.
                spriteBatch.draw(Assets.orbekay, oOrb.position.x - 0.435f, oOrb.position.y - 0.28f, 85f / 100f, 137f / (2 * 100f));
            }else if(oOrb.tipo == Orb.ORBE_3){ //Orbe 3 Inferno
                spriteBatch.draw(Assets.orbeuku, oOrb.position.x - 0.435f, oOrb.position.y - 0.28f, 85f / 100f, 137f / (2 * 100f)); //El ancho es de 85px y la altura es de 137px mitades de piedra
            }

        }

    }

    private void drawBlocks(float deltaTime) {


        // Each block is drawn 4 by 0.4 and centred on its position by the offsets 2 and 0.2; the
        // texture follows the stage and, while a stage is starting, the counter of that stage's
        // first background layer.
        for(Block oBlock: oWorld.arrBlocks) {

            // TYPE_RIGHT blocks use the leftBlock images and every other type uses rightBlock
            // images. Three separate ifs pick the stage: stage 1 while orbCounter2 is under 5 and
            // orbCounter3 is 0, stage 2 when orbCounter2 is exactly 5 and orbCounter3 is under 5,
            // and stage 3 when both are exactly 5.
            if(oBlock.type == Block.TYPE_RIGHT) {

                //Nivel 1 - Abajo derecha!
                if(!(oWorld.orbCounter2 >= 5) && oWorld.orbCounter3 == 0) { //Debe estar en el nivel 1
                    spriteBatch.draw(Assets.leftBlock_lv1, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f);
                }

                //Nivel 2 - Abajo derecha!
                if(oWorld.orbCounter2 == 5  && oWorld.orbCounter3 < 5) {

                    // Blocks keep the stage 1 image until the first earth layer counter falls
                    // below 0.85. From the phone start of 2.22 at the 0.0075 transition step, that
                    // takes about 183 steps, roughly 3 seconds.
                    if (positionYCounterTierra1 < 0.85f) {
                        spriteBatch.draw(Assets.leftBlock_lv2, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f);
                    }else{
                        spriteBatch.draw(Assets.leftBlock_lv1, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f);
                    }

                }

                //Nivel 3 - Abajo derecha!
                if(oWorld.orbCounter2 == 5 && oWorld.orbCounter3 == 5) {

                    // Likewise, stage 3 blocks keep the stage 2 image until the first inferno
                    // layer counter passes below 0.85.
                    if (positionYCounterinferno1 < 0.85f) {
                        spriteBatch.draw(Assets.leftBlock_lv3, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f);
                    }else{
                        spriteBatch.draw(Assets.leftBlock_lv2, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f);
                    }

                }


            }else{

                //Arriba izquierda! - Nivel 1
                if(!(oWorld.orbCounter2 >= 5) && oWorld.orbCounter3 == 0) { //Debe estar en el nivel 1
                    spriteBatch.draw(Assets.rightBlock_lv1, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f); //El ancho es total de pantalla en decimales y la altura es 2f o / 5f
                }

                //Arriba izquierda! - Nivel 2
                if(oWorld.orbCounter2 == 5 && oWorld.orbCounter3 < 5) {

                    if (positionYCounterTierra1 < 0.85f) {
                        spriteBatch.draw(Assets.rightBlock_lv2, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f); //El ancho es total de pantalla en decimales y la altura es 2f o / 5f
                    }else {
                        spriteBatch.draw(Assets.rightBlock_lv1, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f); //El ancho es total de pantalla en decimales y la altura es 2f o / 5f
                    }

                }

                //Arriba izquierda! - Nivel 3
                if(oWorld.orbCounter2 == 5 && oWorld.orbCounter3 == 5 ) {

                    if (positionYCounterinferno1 < 0.85f) {
                        spriteBatch.draw(Assets.rightBlock_lv3, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f); //El ancho es total de pantalla en decimales y la altura es 2f o / 5f
                    }else{
                        spriteBatch.draw(Assets.rightBlock_lv2, oBlock.position.x - 2, oBlock.position.y - 0.2f, 4, 2f / 5f); //El ancho es total de pantalla en decimales y la altura es 2f o / 5f
                    }


                }

            }

        }

    }

    /////////////////////BACKGROUND ANIMATIONS///////////////

    private void drawLV4(float deltaTime) {

        // Fixed-step loop: timer loses the frame's deltaTime and each pass adds back timer_t.
        // Starting from 0.01666666, a 0.05 s frame runs 3 steps and a 0.01 s frame runs none.
        // timer is shared by every stage.
        if(oWorld.state == WorldGame.STATE_RUNNING) {

            timer -= deltaTime;
            while(timer <= 0.0f) {
                timer += timer_t;

                positionYCounterCielo1 -= positionChange;
                positionYCounterCielo2 -= positionChange;

                //Reseteo independiente de (y) de 1 & 2
                if( (positionYCounterCielo1 * 8 <= 0.04) && (positionYCounterCielo1 * 8 >= -0.04)){
                    if(multiplyType==1){
                        // With the ×8 draw scale, the layer height minus 0.04 places the next
                        // layer's top 0.32 units above the bottom of the layer now at y = 0, so
                        // the two overlap.
                        positionYCounterCielo2 = (Screens.viewport.getWorldHeight() * multiplyNumber) - 0.04f; //Con esto se sincroniza perfecto continuo
                    }else{
                        // On phone, 1.92 × 8 puts the next 16-tall image at y = -15.36, so its top
                        // overlaps the bottom of the image at y = 0 by 0.64.
                        positionYCounterCielo2 = 1.92f;
                    }
                }

                // The same test on the second layer moves the first one back below, so the two sky
                // images alternate without end.
                if( (positionYCounterCielo2 * 8 <= 0.04) && (positionYCounterCielo2 * 8 >= -0.04) ){
                    if(multiplyType==1){
                        positionYCounterCielo1 = (Screens.viewport.getWorldHeight() * multiplyNumber) - 0.04f; //Con esto se sincroniza perfecto continuo
                    }else{
                        positionYCounterCielo1 = 1.92f;
                    }
                }



            }

        }


        // Layers are drawn at y = counter × -8, so falling counters move the images upward through
        // the view.
        if(multiplyType==1){ //Tabla
            //Cielo - Multiplicador 8 debido a que consultamos la armonia de velocidad
            spriteBatch.draw(Assets.cielo1, 0, positionYCounterCielo1 * -8f, WIDTH, Screens.viewport.getWorldHeight() * multiplyNumber * 8f);
            spriteBatch.draw(Assets.cielo2, 0, positionYCounterCielo2 * -8f, WIDTH, Screens.viewport.getWorldHeight() * multiplyNumber * 8f);

        }else{
            spriteBatch.draw(Assets.cielo1, 0, positionYCounterCielo1 * -8f, WIDTH, 16f);
            spriteBatch.draw(Assets.cielo2, 0, positionYCounterCielo2 * -8f, WIDTH, 16f);
        }



    }

    /**
     * Same two-layer sky scroll as drawLV4, but 4.4444447 serves as both the window scale and the
     * draw scale. The handoff window becomes |counter| ≤ 0.009, and the images move at about 0.56
     * of drawLV4's on-screen speed.
     */
    private void drawLV1(float deltaTime) {

        if(oWorld.state == WorldGame.STATE_RUNNING) {

            timer -= deltaTime;
            while(timer <= 0.0f) {
                timer += timer_t;

                positionYCounterCielo1 -= positionChange;
                positionYCounterCielo2 -= positionChange;

                //Reseteo independiente de (y) de 1 & 2
                if( (positionYCounterCielo1 * 4.4444447f <= 0.04) && (positionYCounterCielo1 * 4.4444447f >= -0.04)){
                    if(multiplyType==1){
                        positionYCounterCielo2 = (Screens.viewport.getWorldHeight() * multiplyNumber) - 0.04f; //Con esto se sincroniza perfecto continuo
                    }else{
                        positionYCounterCielo2 = 1.92f;
                    }
                }

                if( (positionYCounterCielo2 * 4.4444447f <= 0.04) && (positionYCounterCielo2 * 4.4444447f >= -0.04) ){
                    if(multiplyType==1){
                        positionYCounterCielo1 = (Screens.viewport.getWorldHeight() * multiplyNumber) - 0.04f; //Con esto se sincroniza perfecto continuo
                    }else{
                        positionYCounterCielo1 = 1.92f;
                    }
                }



            }

        }


        if(multiplyType==1){ //Tabla
            spriteBatch.draw(Assets.cielo1, 0, positionYCounterCielo1 * -4.4444447f, WIDTH, Screens.viewport.getWorldHeight() * multiplyNumber * 8f);
            spriteBatch.draw(Assets.cielo2, 0, positionYCounterCielo2 * -4.4444447f, WIDTH, Screens.viewport.getWorldHeight() * multiplyNumber * 8f);

        }else{
            spriteBatch.draw(Assets.cielo1, 0, positionYCounterCielo1 * -4.4444447f, WIDTH, 16f);
            spriteBatch.draw(Assets.cielo2, 0, positionYCounterCielo2 * -4.4444447f, WIDTH, 16f);
        }



    }

    /**
     * Earth stage with three layers: cielotierra is shown once, then tierra1 and tierra2
     * alternate; until the first layer reaches zero, all three move at the transition step.
     */
    private void drawLV2(float deltaTime) {

        if(oWorld.state == WorldGame.STATE_RUNNING) {

            timer -= deltaTime;
            while(timer <= 0.0f) {
                timer += timer_t;

                //Tras la transicion se avanza a velocidad normal, antes mas rapido
                if(transitionTierra1){
                    positionYCounterTierra1 = positionYCounterTierra1 - positionChange;
                    positionYCounterTierra2 = positionYCounterTierra2 - positionChange;
                    positionYCounterTierra3 = positionYCounterTierra3 - positionChange;
                }else{
                    positionYCounterTierra1 = positionYCounterTierra1 - positionChangeTransition;
                    positionYCounterTierra2 = positionYCounterTierra2 - positionChangeTransition;
                    positionYCounterTierra3 = positionYCounterTierra3 - positionChangeTransition;
                }



                //Reseteo independiente de (y) de todos Tierra
                if( (positionYCounterTierra1 * -4.4444447f <= 0.04) && (positionYCounterTierra1 * -8f >= -0.04) ){

                    // Reached when the counter lies between -0.009 and 0.005, because the test
                    // mixes the -4.4444447 and -8 scales; that span is 0.014 wide, so even the
                    // 0.0075 step cannot skip it.
                    if(multiplyType==1){
                        positionYCounterTierra2 = (Screens.viewport.getWorldHeight() * multiplyNumber) - 0.02f; //Con esto se sincroniza perfecto continuo
                        transitionTierra1 = true;
                    }else{
                        // On phone, 3.92 × 4.4444447 ≈ 17.42, so the next 17.6-tall image overlaps
                        // the current one by about 0.18.
                        positionYCounterTierra2 = 3.92f;
                    }

                    // Once the first layer is in place, all earth layers drop to the normal 0.004
                    // step from the next pass onward.
                    transitionTierra1 = true;

                }

                // Layer 2 reaching zero brings in layer 3, and layer 3 brings layer 2 back, so
                // only the first layer is never reused.
                if( (positionYCounterTierra2 * -4.4444447f <= 0.04) && (positionYCounterTierra2 * -8f >= -0.04) ){
                    if(multiplyType==1) {
                        positionYCounterTierra3 = (Screens.viewport.getWorldHeight() * multiplyNumber) - 0.02f; //Con esto se sincroniza perfecto continuo
                    }else{
                        positionYCounterTierra3 = 3.92f;
                    }
                }

                if( (positionYCounterTierra3 * -4.4444447f <= 0.04) && (positionYCounterTierra3 * -8f >= -0.04) ){
                    if(multiplyType==1) {
                        positionYCounterTierra2 = (Screens.viewport.getWorldHeight() * multiplyNumber) - 0.02f; //Con esto se sincroniza perfecto continuo
                    }else{
                        positionYCounterTierra2 = 3.92f;
                    }
                }



            }

        }

        // Tablet draws the earth layers at counter × -8 while phone uses × -4.4444447, so the same
        // counter moves the tablet images further.
        if(multiplyType==1) { //Tabla
            spriteBatch.draw(Assets.cielotierra, 0, positionYCounterTierra1 * -8, WIDTH, Screens.viewport.getWorldHeight() * multiplyNumber * 8f);
            spriteBatch.draw(Assets.tierra1, 0, positionYCounterTierra2 * -8, WIDTH, Screens.viewport.getWorldHeight() * multiplyNumber * 8f);
            spriteBatch.draw(Assets.tierra2, 0, positionYCounterTierra3 * -8, WIDTH, Screens.viewport.getWorldHeight() * multiplyNumber * 8f);
        }else{
            spriteBatch.draw(Assets.cielotierra, 0, positionYCounterTierra1 * -4.4444447f, WIDTH, 17.6f);
            spriteBatch.draw(Assets.tierra1, 0, positionYCounterTierra2 * -4.4444447f, WIDTH, 17.6f);
            spriteBatch.draw(Assets.tierra2, 0, positionYCounterTierra3 * -4.4444447f, WIDTH, 17.6f);
        }



    }

    /**
     * Inferno stage: the same scheme with five layers. tierrainferno comes first, then inferno1 to
     * inferno4 loop back to inferno1 through counter 2.
     */
    private void drawLV3(float deltaTime) {

        if(oWorld.state == WorldGame.STATE_RUNNING) {

            timer -= deltaTime;
            while (timer <= 0.0f) {
                timer += timer_t;

                //Tras la transicion se avanza a velocidad normal, antes mas rapido
                if(transitionInferno1){
                    positionYCounterinferno1 = positionYCounterinferno1 - positionChange;
                    positionYCounterinferno2 = positionYCounterinferno2 - positionChange;
                    positionYCounterinferno3 = positionYCounterinferno3 - positionChange;
                    positionYCounterinferno4 = positionYCounterinferno4 - positionChange;
                    positionYCounterinferno5 = positionYCounterinferno5 - positionChange;
                }else{
                    positionYCounterinferno1 = positionYCounterinferno1 - positionChangeTransition;
                    positionYCounterinferno2 = positionYCounterinferno2 - positionChangeTransition;
                    positionYCounterinferno3 = positionYCounterinferno3 - positionChangeTransition;
                    positionYCounterinferno4 = positionYCounterinferno4 - positionChangeTransition;
                    positionYCounterinferno5 = positionYCounterinferno5 - positionChangeTransition;
                }

                //Reseteo independiente de (y) de todos
                if( (positionYCounterinferno1 * 4.4444447f <= 0.04) && (positionYCounterinferno1 * 4.4444447f >= -0.04) ){

                    // Here the window is |counter| ≤ 0.009 on both sides, 0.018 wide, larger than
                    // either step.
                    if(multiplyType==1){
                        // On tablet, 3.986 × 4.4444447 ≈ 17.716 against a 17.76-tall image, an
                        // overlap of about 0.044; the phone value 3.230 gives about 14.36 against
                        // a 14.4 image, an overlap of about 0.04.
                        positionYCounterinferno2 = 3.986f;

                    }else{
                        positionYCounterinferno2 = 3.230f;
                    }

                    transitionInferno1 = true;

                }

                if( (positionYCounterinferno2 * 4.4444447f <= 0.04) && (positionYCounterinferno2 * 4.4444447f >= -0.04) )
                {
                    if(multiplyType==1){
                        positionYCounterinferno3 = 3.986f;
                    }else{
                        positionYCounterinferno3 = 3.230f;
                    }
                }

                if( (positionYCounterinferno3 * 4.4444447f <= 0.04) && (positionYCounterinferno3 * 4.4444447f >= -0.04) )
                {
                    if(multiplyType==1){
                        positionYCounterinferno4 = 3.986f;
                    }else{
                        positionYCounterinferno4 = 3.230f;
                    }
                }

                if( (positionYCounterinferno4 * 4.4444447f <= 0.04) && (positionYCounterinferno4 * 4.4444447f >= -0.04) )
                {
                    if(multiplyType==1){
                        positionYCounterinferno5 = 3.986f;
                    }else{
                        positionYCounterinferno5 = 3.230f;
                    }
                }

                // Layer 5 reaching zero resets layer 2 and closes the loop; the first inferno
                // layer is not reused.
                if( (positionYCounterinferno5 * 4.4444447f <= 0.04) && (positionYCounterinferno5 * 4.4444447f >= -0.04) )
                {
                    if(multiplyType==1){
                        positionYCounterinferno2 = 3.986f;
                    }else{
                        positionYCounterinferno2 = 3.230f;
                    }
                }

            }

        }

        if(multiplyType==1){ //Tabla

            // The first inferno image is 20 tall on both device types; the looping images are
            // 17.76 on tablet and 14.4 on phone, with the last one 14.48 on phone.
            spriteBatch.draw(Assets.tierrainferno, 0, positionYCounterinferno1 * -4.4444447f, WIDTH, 20f );
            spriteBatch.draw(Assets.inferno1, 0, positionYCounterinferno2 * -4.4444447f, WIDTH, 17.76f );
            spriteBatch.draw(Assets.inferno2, 0, positionYCounterinferno3 * -4.4444447f, WIDTH, 17.76f );
            spriteBatch.draw(Assets.inferno3, 0, positionYCounterinferno4 * -4.4444447f, WIDTH, 17.76f );
            spriteBatch.draw(Assets.inferno4, 0, positionYCounterinferno5 * -4.4444447f, WIDTH, 17.76f );

        }else {

            spriteBatch.draw(Assets.tierrainferno, 0, positionYCounterinferno1 * -4.4444447f, WIDTH, 20f );
            spriteBatch.draw(Assets.inferno1, 0, positionYCounterinferno2 * -4.4444447f, WIDTH, 14.4f );
            spriteBatch.draw(Assets.inferno2, 0, positionYCounterinferno3 * -4.4444447f, WIDTH, 14.4f );
            spriteBatch.draw(Assets.inferno3, 0, positionYCounterinferno4 * -4.4444447f, WIDTH, 14.4f );
            spriteBatch.draw(Assets.inferno4, 0, positionYCounterinferno5 * -4.4444447f, WIDTH, 14.48f );

        }

    }

    /**
     * Earth is chosen once orbCounter2 is at least 5 while orbCounter3 is under 5, inferno once
     * orbCounter3 is at least 5, and sky otherwise. Only the chosen stage advances the shared
     * timer and its own counters; the other stages keep their values.
     */
    private void drawBackground(float deltaTime) {

        if( (oWorld.orbCounter2 >= 5) && (oWorld.orbCounter3 < 5) ) { //Ir de Tierra a Infierno

            drawLV2(deltaTime);

        }else if( oWorld.orbCounter3 >= 5 ){ //Infierno

            drawLV3(deltaTime);

        }else { //Sin restricciones de Tierra ni Infierno: cielo

           drawLV4(deltaTime);

       }

    }

    /**
     * Restores every counter and both transition flags to the constructor's values, putting the
     * follow-on layers back at 24, out of view. timer, angle and rotation are left unchanged.
     */
    public void resetPositionY() {

        positionYCounterCielo2 = 24f;

        positionYCounterTierra2 = 24f;
        positionYCounterTierra3 = 24f;

        positionYCounterinferno2 = 24f;
        positionYCounterinferno3 = 24f;
        positionYCounterinferno4 = 24f;
        positionYCounterinferno5 = 24f;


        // The device-specific start values repeat the constructor's, so a restarted game begins
        // from the same background frame as a new one.
        if(multiplyType==1) { //Esto es por la altura

            positionYCounter = 1.42f;
            positionYCounterCielo1 = 1.42f;
            positionYCounterTierra1 = 1.42f;
            positionYCounterinferno1 = 1.42f;

        }else{

            positionYCounter = 1.022f;
            positionYCounterCielo1 = 1.022f;
            positionYCounterTierra1 = 2.22f;
            positionYCounterinferno1 = 2.22f;
        }

        //Reseteando transiciones
        transitionTierra1 = false;
        transitionInferno1 = false;


    }

}
