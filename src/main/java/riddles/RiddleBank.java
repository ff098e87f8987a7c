package riddles;

import java.util.ArrayList;

/**
 * Nine groups of ten riddles each. Every loader clears and refills the same shared list
 * and returns it.
 */
public abstract class RiddleBank {

    /**
     * This is the one list every loader writes into.
     */
    public static final ArrayList<Riddle> riddles = new ArrayList<>();

    /**
     * Loads group 1 into the shared list and returns that list. Ids run "1 - 1" to "1 - 10" in add
     * order, so index i holds riddle i + 1.
     */
    public static ArrayList<Riddle> loadGroup1() {
        // Clearing first keeps the list at exactly ten entries; without it each call would append,
        // giving 20 after two loads. It also empties any list an earlier loader returned, because
        // that is this same object.
        riddles.clear();
        riddles.add(new Riddle("1 - 1", "Acaba com tudo com tr\u00eas letras? ", "FIM"));	//Ends everything with three letters?
        riddles.add(new Riddle("1 - 2", "\u00c9 inteior mas tem nome de metade?", "MEIA"));
        riddles.add(new Riddle("1 - 3", "Cresce na cabe\u00e7a, e quanto maior \u00e9, menos cabelos tem?", "CARECA"));
        // Answers are upper case. Accented letters are written as Unicode escapes, so the source
        // stays ASCII.
        riddles.add(new Riddle("1 - 4", "Quando mais quente ele est\u00e1, mas fresco o danado \u00e9?", "P\u00c3O"));
        riddles.add(new Riddle("1 - 5", "Voa sem ter asas e chora sem ter olhos?", "NUVEM")); // Fly without wings and cry without eyes?
        riddles.add(new Riddle("1 - 6", "Tem coroa mas n\u00e3o \u00e9 rei, tem esporas e n\u00e3o \u00e9 cavaleiro?", "GALO"));
        riddles.add(new Riddle("1 - 7",
                "Sem a corda n\u00e3o ando. Com a corda n\u00e3o posso andar. Com a corda me tirando, podem me movimentar?",
                "PE\u00c3O"));
        riddles.add(new Riddle("1 - 8", "Mesmo sendo nosso, \u00e9 mais usado pelos outros?", "NOME"));
        riddles.add(new Riddle("1 - 9", "Tem cabe\u00e7a, tem dentes, tem barba, n\u00e3o \u00e9 bicho e nem \u00e9 gente?",	//Has a head has teeth has beard, is not animal or people?
                "ALHO"));
        riddles.add(new Riddle("1 - 10", "Nasce branco, fica verde, fica vermelho e acaba preto?", "CAF\u00c9"));
        // Returns the shared list, not a copy. The next loader call replaces its contents under
        // any caller still holding this reference.
        return riddles;
    }

    /**
     * Loads group 2 the same way as group 1: it clears the shared list, adds "2 - 1" to "2 - 10"
     * in order and returns the list.
     */
    public static ArrayList<Riddle> loadGroup2() {
        riddles.clear();
        riddles.add(new Riddle("2 - 1", "Tem um dente e chama por toda a gente?", "SINO"));
        riddles.add(new Riddle("2 - 2", "N\u00e3o \u00e9 gostoso mas d\u00e1 \u00e1gua na boca? ", "COPO"));
        riddles.add(new Riddle("2 - 3",
                "Tem chap\u00e9u, mas n\u00e3o tem cabe\u00e7a, tem boca mas n\u00e3o fala, tem asas mas n\u00e3o voa?",
                "BULE"));
        riddles.add(new Riddle("2 - 4", "Feito de vidro e mostra tudo o que v\u00ea?", "ESPELHO"));
        riddles.add(new Riddle("2 - 5", "Nunca est\u00e1 no princ\u00edpio e nunca est\u00e1 no fim?", "MEIO"));
        riddles.add(new Riddle("2 - 6", "Tem pernas, mas n\u00e3o anda, tem bra\u00e7o, mas n\u00e3o abra\u00e7a?", "CADEIRA"));
        riddles.add(new Riddle("2 - 7", "Respira sem pulm\u00f5es e tem p\u00e9s mas n\u00e3o anda?", "PLANTA"));
        riddles.add(new Riddle("2 - 8", "Tem dentes e n\u00e3o come?", "PENTE"));
        riddles.add(new Riddle("2 - 9", "Na \u00e1gua n\u00e3o se afoga, no fogo n\u00e3o se queima e o vento n\u00e3o leva?",
                "SOL")); // In the water is not drowned in the fire is not burned and the wind does not carry?
        riddles.add(new Riddle("2 - 10", "\u00c9 o m\u00eas mais curto?", "MAIO")); //Is the shortest month?
        return riddles;
    }

    /**
     * Loads group 3. After this returns, a list handed out by any earlier loader shows these ten
     * riddles instead.
     */
    public static ArrayList<Riddle> loadGroup3() {
        riddles.clear();
        riddles.add(new Riddle("3 - 1", "Quanto mais rugas tem mais novo \u00e9?", "PNEU"));
        riddles.add(new Riddle("3 - 2", "P\u00f5e o mundo a dan\u00e7ar, tem notas e n\u00e3o \u00e9 dinheiro?", "M\u00daSICA")); // Put the world to dance- have notes and is not money?
        riddles.add(new Riddle("3 - 3", "D\u00e1 muitas voltas e n\u00e3o sai do lugar?", "REL\u00d3GIO")); // Gives many turns and does not leave the place?
        riddles.add(new Riddle("3 - 4", "Fala e ouve, mas n\u00e3o \u00e9 gente?", "TELEFONE")); // Talk and listen but it is not people?
        riddles.add(new Riddle("3 - 5",
                "Uma caixa pequenina mas que pode rebolar. Todos a sabem abrir, ningu\u00e9m a sabe fechar?", "OVO"));
        riddles.add(new Riddle("3 - 6", "O aluno fala para a professora e gosta de receber dos pais?", "PRESENTE"));
        // "7 - 6" has the same answer, CHUVA, so answers are not unique across groups; only ids
        // are.
        riddles.add(new Riddle("3 - 7", "Cai em p\u00e9 e corre deitado?", "CHUVA"));
        riddles.add(new Riddle("3 - 8", "Tem um palmo de pesco\u00e7o, tem barriga e n\u00e3o tem osso?", "GARRAFA"));
        riddles.add(new Riddle("3 - 9", "Feito para andar e n\u00e3o anda?", "RUA"));
        riddles.add(new Riddle("3 - 10", "Verde como mato, e mato n\u00e3o \u00e9; fala como gente e gente n\u00e3o \u00e9?",
                "PAPAGAIO"));
        return riddles;
    }

    /**
     * Loads group 4 with the same clear-then-fill contract, ids "4 - 1" to "4 - 10".
     */
    public static ArrayList<Riddle> loadGroup4() {
        riddles.clear();
        riddles.add(new Riddle("4 - 1", "\u00c9 bom para se comer, mas n\u00e3o se come assado e nem cru?", "PRATO"));
        // "7 - 8" asks almost the same question with the same answer, CAMA.
        riddles.add(new Riddle("4 - 2", "De dia tem quatro p\u00e9s e de noite tem seis?", "CAMA")); //By day has four feet and at night has six?
        riddles.add(new Riddle("4 - 3",
                "Tenho cauda, mas n\u00e3o sou c\u00e3o. N\u00e3o tenho asas e sei voar. Se me largam, eu n\u00e3o subo?",
                "PIPA"));
        riddles.add(new Riddle("4 - 4", "Quando deita anda, quando levanta para? ", "CANOA"));
        riddles.add(new Riddle("4 - 5", "Sou eu, mas n\u00e3o sou eu? ", "SOMBRA"));
        riddles.add(new Riddle("4 - 6", "Quando \u00e9 nova, \u00e9 grande, quando e velha, \u00e9 pequena?", "VELA"));
        riddles.add(new Riddle("4 - 7", "Anda com os p\u00e9s na cabe\u00e7a?", "PIOLHO"));
        riddles.add(new Riddle("4 - 8", "Roda, roda e nunca chega ao seu lugar?", "MOINHO"));
        riddles.add(new Riddle("4 - 9", "Tem dedos, mas n\u00e3o tem unhas?", "LUVA")); //Has Fingers but has no nails?
        riddles.add(new Riddle("4 - 10", "Fica cheio de boca para baixo e vazio de boca para cima?", "CHAP\u00c9U"));
        return riddles;
    }

    /**
     * Loads group 5 into the shared list, replacing whatever group was loaded before.
     */
    public static ArrayList<Riddle> loadGroup5() {
        riddles.clear();
        riddles.add(new Riddle("5 - 1", "Que n\u00e3o se come, mas \u00e9 bom para se comer?", "TALHER")); // It is not eaten, but it is good to eat?
        riddles.add(new Riddle("5 - 2",
                "Tem pesco\u00e7o e n\u00e3o tem cabe\u00e7a, tem bra\u00e7os e n\u00e3o tem m\u00e3os, tem corpo e n\u00e3o tem pernas?",
                "CAMISA"));
        riddles.add(new Riddle("5 - 3", "Mant\u00e9m sempre o mesmo tamanho, independentemente do peso?", "BALAN\u00c7A")); //Always keeps the same size, regardless of weight?
        riddles.add(new Riddle("5 - 4", "S\u00f3 tem alegria quando apanha? ", "PADEIRO"));
        riddles.add(new Riddle("5 - 5",
                "Vale mais que ouro, n\u00e3o custa nenhum centavo, \u00e9 f\u00e1cil de achar e dif\u00edcil de perder?",
                "AMIGO")); // It is worth more than gold, does not cost any cent, is easy to find and difficult to lose?
        riddles.add(new Riddle("5 - 6", "Corre a casa inteira de depois fica parada em um canto?", "VASSOURA"));
        riddles.add(new Riddle("5 - 7", "Que se p\u00f5e na mesa, parte-se, reparte-se, mas n\u00e3o se come?", "BARALHO"));
        riddles.add(new Riddle("5 - 8", "Tem coroa, mas n\u00e3o \u00e9 rei, tem escamas, mas n\u00e3o \u00e9 peixe?", "ABACAXI")); //Has a crown, but is not king, has scales, but is not fish?
        riddles.add(new Riddle("5 - 9", "Sou frio, tamb\u00e9m sou quente, sou fraco, tamb\u00e9m sou forte?", "VENTO"));
        riddles.add(new Riddle("5 - 10", "\u00c9 surdo e mudo, mas conta tudo?", "LIVRO")); // Is deaf and dumb, but tells all?
        return riddles;
    }

    /**
     * Loads group 6; the list returned is the same object the other loaders return.
     */
    public static ArrayList<Riddle> loadGroup6() {
        riddles.clear();
        riddles.add(new Riddle("6 - 1", "\u00c9 enrolado, tem a cabe\u00e7a rachada e vive apertado?", "PARAFUSO"));
        riddles.add(new Riddle("6 - 2", "Vai e vem, sem sair do lugar?", "PORTA"));
        riddles.add(new Riddle("6 - 3", "Qual \u00e9 a palavra que tem quatro s\u00edlabas e vinte e tr\u00eas letras?",
                "ALFABETO")); // Which is the word that has four syllables and twenty-three letters?
        riddles.add(new Riddle("6 - 4", "Quando seca fica molhada?", "TOALHA")); //When dries gets wet?
        riddles.add(new Riddle("6 - 5",
                "Na floresta \u00e9 um perigo, na estrada \u00e9 um desastre, mas mesmo assim precisamos dele? ",
                "BARBEIRO")); // In the forest is a danger on the road is a disaster, but even so we need him?
        riddles.add(new Riddle("6 - 6", "Quebra quando se fala?", "SEGREDO"));
        riddles.add(new Riddle("6 - 7", "Sempre quietas, sempre agitadas. Dormindo de dia, de noite acordadas?", "ESTRELAS"));
        riddles.add(new Riddle("6 - 8", "Quanto mais se perde, mais se tem?", "SONO")); // The more you lose more you have?
        riddles.add(new Riddle("6 - 9", "N\u00e3o tem olhos, mas pisca; n\u00e3o tem boca, mas comanda?", "SEM\u00c1FORO")); //Has no eyes, but blink; Has not mouth but commands?
        riddles.add(new Riddle("6 - 10", "Duas irm\u00e3s da mesma idade, mas com diferentes habilidades?", "M\u00c3OS")); //Two sisters the same age, but with different skills?
        return riddles;
    }

    /**
     * Loads group 7, ids "7 - 1" to "7 - 10" in add order.
     */
    public static ArrayList<Riddle> loadGroup7() {
        riddles.clear();
        riddles.add(new Riddle("7 - 1", "Que atravessa todas as portas sem nunca entrar nem sair por elas?", "FECHADURA")); //Which crosses all doors without never enter nor exit by them?
        riddles.add(new Riddle("7 - 2", "Quanto mais curto for, mais r\u00e1pido \u00e9?", "TEMPO"));
        riddles.add(new Riddle("7 - 3", "No instante se quebra se algu\u00e9m diz o nome dele?", "SIL\u00caNCIO"));
        riddles.add(new Riddle("7 - 4", "Quanto mais se tira, mais aumenta?", "BURACO")); // The more you take, the more it increases?
        riddles.add(new Riddle("7 - 5", "Quanto mais aumenta, menos se v\u00ea?", "ESCURID\u00c3O"));
        // Shares its answer with "3 - 7".
        riddles.add(new Riddle("7 - 6", "Sempra cai, mas nunca se machuca?", "CHUVA"));
        riddles.add(new Riddle("7 - 7",
                "Na \u00e1gua nasci, na \u00e1gua me criei, mas se na \u00e1gua me jogarem, eu morrerei?", "SAL"));
        // Shares its answer with "4 - 2", so lookups by answer can match two riddles.
        riddles.add(new Riddle("7 - 8", "Durante o dia tem quatro p\u00e9s, durante a noite tem seis?", "CAMA")); // During the day he has four feet, during the night has six?
        riddles.add(new Riddle("7 - 9", "Nunca passa, mas sempre est\u00e1 na frente?", "FUTURO")); // Never passes, but is always ahead?
        riddles.add(new Riddle("7 - 10",
                "Com dez patas, vai de lado, constela\u00e7\u00e3o tem seu nome, n\u00e3o tem pesco\u00e7o e se come?",
                "CARANGUEJO"));
        return riddles;
    }

    /**
     * Loads group 8, again clearing the shared list before adding ten entries.
     */
    public static ArrayList<Riddle> loadGroup8() {
        riddles.clear();
        riddles.add(new Riddle("8 - 1", "Durante dia fica no c\u00e9u, durante a noite fica na \u00e1gua?", "DENTADURA")); // Day is in the sky, at night is in the water?
        riddles.add(new Riddle("8 - 2", "Caminha sem p\u00e9s, voa sem asas e pousa onde quiser?", "PENSAMENTO")); //Without feet to walk, fly without wings and land where you want?
        riddles.add(new Riddle("8 - 3", "Pode ser de ouro, de gelo ou de chocolate?", "BARRA")); //It can be gold, ice or chocolate?
        riddles.add(new Riddle("8 - 4", "Faz virar a cabe\u00e7a de um homem?", "PESCO\u00c7O")); //Makes turn the head of a man?
        riddles.add(new Riddle("8 - 5", "Nunca volta embora nunca tenha ido?", "PASSADO"));
        riddles.add(new Riddle("8 - 6", "Todo mundo precisa, todo mundo pede, todo mundo d\u00e1, mas quase ningu\u00e9m segue?",
                "CONSELHO"));
        riddles.add(new Riddle("8 - 7", "Tem raiz e n\u00e3o \u00e9 planta, tem coroa e n\u00e3o \u00e9 rei?", "DENTE")); //Has root and is not a plant, has a crown and is not king?
        riddles.add(new Riddle("8 - 8", "Nunca sai do lugar, mas atravessa o rio e consegue n\u00e3o se molhar?", "PONTE")); //Never leaves the place, but crossing the river and manages not get wet?
        riddles.add(new Riddle("8 - 9", "Fala e n\u00e3o tem boca, anda em n\u00e3o tem p\u00e9s?", "ESCRITA"));
        riddles.add(new Riddle("8 - 10",
                "Para o pa\u00eds \u00e9 sem par, fonte de progresso, a quem por ela andar, desejo feliz regresso?",
                "ESTRADA"));
        return riddles;
    }

    /**
     * Loads group 9, the last group. Calling any loader afterwards overwrites these entries in the
     * returned list.
     */
    public static ArrayList<Riddle> loadGroup9() {
        riddles.clear();
        riddles.add(new Riddle("9 - 1", "Se \u00e9s amigo do saber, uma pedra sobre a \u00e1gua, diz l\u00e1 o que pode ser?", "GELO"));
        riddles.add(new Riddle("9 - 2", "Quanto mais eu tiro mais eu tenho?", "FOTOGRAFIA ")); // The more I take more I have?
        riddles.add(new Riddle("9 - 3", "Gado mi\u00fado, terra teimosa, onde come faz uma rosa?", "PULGA"));
        riddles.add(new Riddle("9 - 4", "Corre no mato, mas no limbo n\u00e3o passa?", "FOGO"));
        riddles.add(new Riddle("9 - 5", "Tem tr\u00eas bocas, duas pernas e nenhuma m\u00e3o?", "CAL\u00c7A"));
        riddles.add(new Riddle("9 - 6",
                "Marcha feito um soldado, bate mais que tambor, nunca sai do trabalho, vive cheio de amor?",
                "CORA\u00c7\u00c3O"));
        riddles.add(new Riddle("9 - 7", "N\u00e3o tem p\u00e9 e corre, tem leito e n\u00e3o dorme, quando p\u00e1ra, morre?", "RIO"));
        riddles.add(new Riddle("9 - 8", "Conhece todas as l\u00ednguas, escuta sem ter ouvidos e responde sem ter boca?", "ECO"));
        riddles.add(new Riddle("9 - 9", "Se tiro a roupa, mostro os dentes e se tiro os dentes, mostro o corpo?", "MILHO"));
        riddles.add(new Riddle("9 - 10", "O que \u00e9 mole, mas na m\u00e3o de uma mulher fica duro?", "ESMALTE"));
        return riddles;
    }
}
